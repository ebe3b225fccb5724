/*
 * Carries the code/data/msg/time envelope; data has three String fields that are stored and
 * returned without parsing.
 */
package com.bribeto.emall.entity;

/**
 * A new rental order: its number, amount to pay, and whether emergency contacts must be added
 * (show_urgent).
 */
public class CreateNewLeaseOrderEntity {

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
         * A String, not a boolean, so the caller compares its text; an unset field is null and
         * must be handled before any equals call on it.
         */
        private String show_urgent;
        private String order_sn;
        /**
         * Amount kept as text; turning it into a number for payment, e.g. "99.00", is the caller's
         * job, and Double.parseDouble throws on null or non-numeric text.
         */
        private String money;

        public String getShow_urgent() {
            return show_urgent;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getMoney() {
            return money;
        }

        public void setShow_urgent(String show_urgent) {
            this.show_urgent = show_urgent;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
