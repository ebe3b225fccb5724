/*
 * Models the response for one instalment: data holds money and date strings, an int state, a tip,
 * a count string, another date and a nested repay record of two strings. Setters overwrite fields
 * and getters return them unchanged, so no sums or date arithmetic happen here. repay is null
 * until set, so reading its parts requires a null check.
 */
package com.bribeto.emall.entity;

/**
 * One rent instalment: amounts, dates, state, and its principal and interest (repay).
 */
public class YmzcRentDetailEntity {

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
         * Kept as a string, so "100.00" stays exactly that text, and no rounding happens here.
         */
        private String sf_rent_money;
        private String rent_date;
        private String pay_date;
        /**
         * The only numeric field in DataBean; an unset value reads 0, so 0 also stands for absent.
         */
        private int hd_stat;
        private String tip;
        /**
         * A count held as a string, so it must be parsed before use as a number, and nothing here
         * checks that it is numeric.
         */
        private String date_num;
        private String hk_date;
        private RepayBean repay;

        public String getSf_rent_money() {
            return sf_rent_money;
        }

        public String getRent_date() {
            return rent_date;
        }

        public String getPay_date() {
            return pay_date;
        }

        public int getHd_stat() {
            return hd_stat;
        }

        public String getTip() {
            return tip;
        }

        public String getDate_num() {
            return date_num;
        }

        public String getHk_date() {
            return hk_date;
        }

        public RepayBean getRepay() {
            return repay;
        }

        public void setSf_rent_money(String sf_rent_money) {
            this.sf_rent_money = sf_rent_money;
        }

        public void setRent_date(String rent_date) {
            this.rent_date = rent_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public void setHd_stat(int hd_stat) {
            this.hd_stat = hd_stat;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setDate_num(String date_num) {
            this.date_num = date_num;
        }

        public void setHk_date(String hk_date) {
            this.hk_date = hk_date;
        }

        public void setRepay(RepayBean repay) {
            this.repay = repay;
        }

        public static class RepayBean {

            /**
             * Both parts are strings, and nothing here checks that they add up to any amount in
             * DataBean.
             */
            private String benjin;
            private String lixi;

            public String getBenjin() {
                return benjin;
            }

            public String getLixi() {
                return lixi;
            }

            public void setBenjin(String benjin) {
                this.benjin = benjin;
            }

            public void setLixi(String lixi) {
                this.lixi = lixi;
            }
        }
    }
}
