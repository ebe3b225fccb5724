/*
 * Wraps one DataBean of audit details in the code, msg and time envelope, with setters that store
 * values exactly as given.
 */
package com.bribeto.emall.entity;

/**
 * Whether the user may rent: audit state and tip, and the mobile on record.
 */
public class RentInfoVeriEntity {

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
         * An int that reads 0 when never set, so from this field alone a caller cannot tell an
         * unset state from a state sent as 0.
         */
        private int audit_stat;
        private String audit_tip;
        /**
         * Held as a String, so leading zeros or a plus sign survive exactly as set.
         */
        private String mobile;

        public int getAudit_stat() {
            return audit_stat;
        }

        public String getAudit_tip() {
            return audit_tip;
        }

        public String getMobile() {
            return mobile;
        }

        public void setAudit_stat(int audit_stat) {
            this.audit_stat = audit_stat;
        }

        public void setAudit_tip(String audit_tip) {
            this.audit_tip = audit_tip;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
