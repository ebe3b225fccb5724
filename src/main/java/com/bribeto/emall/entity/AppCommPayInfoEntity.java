/*
 * Wraps the cashier's order summary in the usual envelope, with code, msg and time around a
 * DataBean whose three fields are all strings. Only code 1 marks success, and nothing here checks
 * the values.
 */
package com.bribeto.emall.entity;

/**
 * The order a cashier payment is for: number, description and amount.
 */
public class AppCommPayInfoEntity {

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
         * The order number stays a string, so leading zeros and letters survive as sent.
         */
        private String order_sn;
        private String order_detail;
        /**
         * Kept as a string, so the amount keeps the server's formatting, for example the trailing
         * zeros of 10.00, and must be parsed before any arithmetic.
         */
        private String order_money;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_detail() {
            return order_detail;
        }

        public String getOrder_money() {
            return order_money;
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
