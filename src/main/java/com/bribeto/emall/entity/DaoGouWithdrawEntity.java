/*
 * Carries the reply used before a withdrawal: the common envelope of code, msg and time around one
 * data object. That object holds the bound account string and the withdrawable amount. All members
 * are plain fields with getters and setters and no checks.
 */
package com.bribeto.emall.entity;

/**
 * The shopping guide's withdrawable money and bound Alipay account.
 */
public class DaoGouWithdrawEntity {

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

        private String alipay_account;
        /**
         * A double, so an absent amount reads as 0.0, and a value such as 0.1 is held only as its
         * nearest binary fraction.
         */
        private double money;

        public String getAlipay_account() {
            return alipay_account;
        }

        public double getMoney() {
            return money;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
