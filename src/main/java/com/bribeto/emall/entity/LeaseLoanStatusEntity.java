/*
 * Holds a response with a numeric code, a message, a time string and one DataBean carrying the
 * application's audit_id, its audit_stat and a mobile. Every member is a plain getter or setter
 * with no checks.
 */
package com.bribeto.emall.entity;

/**
 * State of a loan application (audit_stat) and the mobile it was made with.
 */
public class LeaseLoanStatusEntity {

    private int code;
    /**
     * Null until setData is called, so readers must check it before reading audit_stat or mobile.
     */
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

        private int audit_id;
        /**
         * An int, so an unset value reads as 0. The shown code gives no meaning to any of its
         * values.
         */
        private int audit_stat;
        private String mobile;

        public int getAudit_id() {
            return audit_id;
        }

        public int getAudit_stat() {
            return audit_stat;
        }

        public String getMobile() {
            return mobile;
        }

        public void setAudit_id(int audit_id) {
            this.audit_id = audit_id;
        }

        public void setAudit_stat(int audit_stat) {
            this.audit_stat = audit_stat;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
