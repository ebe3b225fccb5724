/*
 * Holds a response whose data is a List of DataBean plans rather than a single bean. Each plan
 * carries amounts and dates as Strings, with an int status and order_id. Getters return the stored
 * list and fields as they are, so the list's order and contents are whatever was set.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The user's loan repayment plans.
 */
public class LeaseMyLoanListEntity {

    private int code;
    /**
     * Null until setData is called. getData hands back the same list, so adding or removing items
     * through it changes this object.
     */
    private List<DataBean> data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean {

        private String yuegong;
        private String receipt_id;
        private String loan_amount;
        private String last_pay_time;
        private String status_tip;
        /**
         * An int beside the String status_tip; nothing here keeps the two consistent.
         */
        private int status;
        private String order_sn;
        /**
         * order_id stays an int, so an item without one reads as 0.
         */
        private int order_id;
        /**
         * id and date_id are Strings here, while LeaseMyLoanEntity types them as ints. Passing one
         * on to code that wants the int form needs Integer.parseInt, which throws
         * NumberFormatException on null or non-digit text.
         */
        private String id;
        private String date_id;

        public String getYuegong() {
            return yuegong;
        }

        public String getReceipt_id() {
            return receipt_id;
        }

        public String getLoan_amount() {
            return loan_amount;
        }

        public String getLast_pay_time() {
            return last_pay_time;
        }

        public String getStatus_tip() {
            return status_tip;
        }

        public int getStatus() {
            return status;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getId() {
            return id;
        }

        public String getDate_id() {
            return date_id;
        }

        public void setYuegong(String yuegong) {
            this.yuegong = yuegong;
        }

        public void setReceipt_id(String receipt_id) {
            this.receipt_id = receipt_id;
        }

        public void setLoan_amount(String loan_amount) {
            this.loan_amount = loan_amount;
        }

        public void setLast_pay_time(String last_pay_time) {
            this.last_pay_time = last_pay_time;
        }

        public void setStatus_tip(String status_tip) {
            this.status_tip = status_tip;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDate_id(String date_id) {
            this.date_id = date_id;
        }
    }
}
