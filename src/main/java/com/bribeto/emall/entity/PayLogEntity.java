/*
 * Carries a list of payment records inside the usual code, msg and time envelope; each DataBean
 * pairs a title with when and how much was paid.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Payments made on a rental order.
 */
public class PayLogEntity {

    private int code;
    private List<DataBean> data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this entity.
     */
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

        private String title;
        private String pay_time;
        /**
         * Kept as a String, not a number, so any sum over the list must parse each value first.
         */
        private String pay_money;

        public String getTitle() {
            return title;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }
    }
}
