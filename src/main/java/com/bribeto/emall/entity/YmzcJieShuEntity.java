/*
 * Wraps a settlement response whose data holds a loan type string, month and day counts, a status
 * number, rent day text and three float amounts. Getters and setters only copy values in and out,
 * so no total is computed or checked here.
 */
package com.bribeto.emall.entity;

/**
 * Settlement when a rental ends: status_tip above 1 means early return, else overdue; days and
 * money owed.
 */
public class YmzcJieShuEntity {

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

        private String loan_type;
        private int ext_month;
        /**
         * Any int is stored, and 0 results when the field was never set.
         */
        private int status_tip;
        /**
         * An int, so a negative day difference can be stored, and nothing here forces it to be
         * positive.
         */
        private int diff_day;
        private String rent_day;
        /**
         * The amounts are floats, so decimal values are approximate: 0.1f is stored as about
         * 0.100000001, and sums of such values can show rounding error when printed.
         */
        private float diff_money;
        private float dai_money;
        /**
         * Stored as set; nothing here makes it equal diff_money plus dai_money.
         */
        private float all_diff_money;

        public String getLoan_type() {
            return loan_type;
        }

        public int getExt_month() {
            return ext_month;
        }

        public int getStatus_tip() {
            return status_tip;
        }

        public int getDiff_day() {
            return diff_day;
        }

        public String getRent_day() {
            return rent_day;
        }

        public float getDiff_money() {
            return diff_money;
        }

        public float getDai_money() {
            return dai_money;
        }

        public float getAll_diff_money() {
            return all_diff_money;
        }

        public void setLoan_type(String loan_type) {
            this.loan_type = loan_type;
        }

        public void setExt_month(int ext_month) {
            this.ext_month = ext_month;
        }

        public void setStatus_tip(int status_tip) {
            this.status_tip = status_tip;
        }

        public void setDiff_day(int diff_day) {
            this.diff_day = diff_day;
        }

        public void setRent_day(String rent_day) {
            this.rent_day = rent_day;
        }

        public void setDiff_money(float diff_money) {
            this.diff_money = diff_money;
        }

        public void setDai_money(float dai_money) {
            this.dai_money = dai_money;
        }

        public void setAll_diff_money(float all_diff_money) {
            this.all_diff_money = all_diff_money;
        }
    }
}
