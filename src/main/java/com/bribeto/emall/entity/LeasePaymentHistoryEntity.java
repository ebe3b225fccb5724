/*
 * Holds a repayment-history response as plain data: code, msg and time around a DataBean that
 * carries a money string and a list of ListBean rows. Every method only stores or returns one
 * field; no totals are checked or computed here.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * 租金功能 已还款记录
 */
public class LeasePaymentHistoryEntity {

    /**
     * code : 1
     * msg : 获取成功
     * data : {"list":[{"qishu":"1","date":"2021-06-14","fangshi":"微信支付","money":"110.00","benjin":"110.00","lixi":"0.00","faxi":"0.00"}],"money":"110.00"}
     * time : 1625319641
     */

    private int code;
    private String msg;
    /**
     * Null until setData is called.
     */
    private DataBean data;
    private String time;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * money is not derived from list: in the sample the single row's money of 110.00 equals it,
     * but the two are set separately and nothing keeps them equal.
     */
    public static class DataBean {
        /**
         * list : [{"qishu":"1","date":"2021-06-14","fangshi":"微信支付","money":"110.00","benjin":"110.00","lixi":"0.00","faxi":"0.00"}]
         * money : 110.00
         */

        private String money;
        /**
         * Stored and returned by reference, not copied; null until setList is called.
         */
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row in which all seven values are Strings. In the sample money 110.00 equals benjin
         * 110.00 plus lixi 0.00 plus faxi 0.00, though this class does not check that sum.
         */
        public static class ListBean {
            /**
             * qishu : 1
             * date : 2021-06-14
             * fangshi : 微信支付
             * money : 110.00
             * benjin : 110.00
             * lixi : 0.00
             * faxi : 0.00
             */

            private String qishu;
            /**
             * Date text, not a parsed date value.
             */
            private String date;
            private String fangshi;
            /**
             * Two-decimal text; parse before adding rows together.
             */
            private String money;
            private String benjin;
            private String lixi;
            private String faxi;

            public String getQishu() {
                return qishu;
            }

            public String getDate() {
                return date;
            }

            public String getFangshi() {
                return fangshi;
            }

            public String getMoney() {
                return money;
            }

            public String getBenjin() {
                return benjin;
            }

            public String getLixi() {
                return lixi;
            }

            public String getFaxi() {
                return faxi;
            }

            public void setQishu(String qishu) {
                this.qishu = qishu;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setFangshi(String fangshi) {
                this.fangshi = fangshi;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setBenjin(String benjin) {
                this.benjin = benjin;
            }

            public void setLixi(String lixi) {
                this.lixi = lixi;
            }

            public void setFaxi(String faxi) {
                this.faxi = faxi;
            }
        }
    }
}
