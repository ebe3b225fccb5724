/*
 * Holds the reply after a rental order is made: code, msg and time wrap one DataBean with the
 * amount, order title and order number. All members are plain fields with getters and setters, and
 * no value is checked.
 */
package com.bribeto.emall.entity;

/**
 * A rental order just created: number, title and amount to pay at the cashier.
 */
public class CreateYmzcOrderBean {

    /**
     * Int, so it reads 0 when never set.
     */
    private int code;
    private DataBean data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Same three fields as the renewal DataBean but a separate type, so one cannot be passed where
     * the other is expected; values must be copied field by field.
     */
    public static class DataBean {

        private String money;
        private String order_title;
        private String order_sn;

        public String getMoney() {
            return money;
        }

        public String getOrder_title() {
            return order_title;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
