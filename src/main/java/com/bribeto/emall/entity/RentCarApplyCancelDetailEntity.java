/*
 * Plain holder for one response: an integer code, a message, a time string and a DataBean. The
 * DataBean carries a rent_type, a refund amount, two alipay text fields and a list of cause
 * strings; getters and setters copy nothing and check nothing.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class RentCarApplyCancelDetailEntity {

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
         * An int, so an absent value reads 0, the same as an explicit 0.
         */
        private int rent_type;
        /**
         * Text rather than a number; parse before any arithmetic, since a null or non-numeric
         * value fails when it is parsed.
         */
        private String refund_money;
        private String alipay_account;
        private String alipay_name;
        /**
         * Null until set; callers must check before iterating, and the getter returns the stored
         * list itself.
         */
        private List<String> cause_list;

        public int getRent_type() {
            return rent_type;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public String getAlipay_name() {
            return alipay_name;
        }

        public List<String> getCause_list() {
            return cause_list;
        }

        public void setRent_type(int rent_type) {
            this.rent_type = rent_type;
        }

        public void setRefund_money(String refund_money) {
            this.refund_money = refund_money;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

        public void setAlipay_name(String alipay_name) {
            this.alipay_name = alipay_name;
        }

        public void setCause_list(List<String> cause_list) {
            this.cause_list = cause_list;
        }
    }
}
