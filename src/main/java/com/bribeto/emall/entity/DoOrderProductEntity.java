/*
 * Holds the reply returned after goods are put into an order: the usual code, msg and time plus a
 * data object whose single double carries the order total. Nothing is derived here; the total is
 * whatever was set.
 */
package com.bribeto.emall.entity;

/**
 * The order total after goods were added to an order.
 */
public class DoOrderProductEntity {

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
         * A primitive double, so if data exists but the total is absent, it reads as 0.0 rather
         * than null.
         */
        private double totalmoney;

        public double getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(double totalmoney) {
            this.totalmoney = totalmoney;
        }
    }
}
