/*
 * Wraps the result of creating a rescue order: one DataBean inside the code, msg and time
 * envelope.
 */
package com.bribeto.emall.entity;

/**
 * A rescue order just created: number, description, amount, and pre_pay 1 when a visiting fee must
 * be paid first.
 */
public class RescueCreateOrderEntity {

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

    public static class DataBean {

        /**
         * An int that reads 0 when not set, so code testing for 1 treats a missing value the same
         * as 0.
         */
        private int pre_pay;
        /**
         * order_sn and order_detail are plain Strings with no format check; both read null until
         * set.
         */
        private String order_sn;
        private String order_detail;
        /**
         * The amount is a String, so it keeps whatever decimal text was set, such as "30.00", and
         * must be parsed before any arithmetic.
         */
        private String order_money;

        public int getPre_pay() {
            return pre_pay;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_detail() {
            return order_detail;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setPre_pay(int pre_pay) {
            this.pre_pay = pre_pay;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setOrder_detail(String order_detail) {
            this.order_detail = order_detail;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }
    }
}
