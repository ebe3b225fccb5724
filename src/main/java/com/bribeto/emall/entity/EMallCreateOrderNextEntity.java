/*
 * Holds an envelope of code, msg and time around a DataBean with order ids, order text and
 * amounts. Setters only store and getters only return their fields.
 */
package com.bribeto.emall.entity;

public class EMallCreateOrderNextEntity {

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
         * Kept as one raw string; any structure inside it is left for the reader to parse.
         */
        private String order_detail;
        private int order_id;
        /**
         * order_money is text while totalmoney is a double; this class does not relate the two, so
         * each holds only what was set on it.
         */
        private String order_money;
        private String order_sn;
        private double totalmoney;
        /**
         * Reads 0 whenever it was never set, so an unset value cannot be told apart from an
         * explicit zero.
         */
        private int exists_order_id;

        public String getOrder_detail() {
            return order_detail;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public double getTotalmoney() {
            return totalmoney;
        }

        public int getExists_order_id() {
            return exists_order_id;
        }

        public void setOrder_detail(String order_detail) {
            this.order_detail = order_detail;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setTotalmoney(double totalmoney) {
            this.totalmoney = totalmoney;
        }

        public void setExists_order_id(int exists_order_id) {
            this.exists_order_id = exists_order_id;
        }
    }
}
