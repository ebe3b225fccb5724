/*
 * Holds a response with a status code, message, time and one payload whose only value is a money
 * string. Each accessor reads or writes one field, and nothing is checked or converted.
 */
package com.bribeto.emall.entity;

/**
 * The amount to pay for a rent instalment.
 */
public class YmzcCreditRentPayInfo {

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
         * Kept as text, so callers must parse it before doing arithmetic with it, and a missing
         * value stays null.
         */
        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
