/*
 * Holds one reply with the rent options for a lease order. A DataBean carries two string amounts
 * and a list of payment ways whose element type, LeasePaymentEntity, is declared elsewhere.
 */
package com.bribeto.emall.entity;

import java.util.ArrayList;

/**
 * How the rent of a lease order can be paid: the rent and loan amounts, and the payment ways.
 */
public class LeaseCreateOrderRentInfoEntity {

    /**
     * The code defaults to 0, and its meaning is left to the caller.
     */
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
         * These amounts are strings and are not combined or checked against each other here.
         */
        private String zujin;
        private String daikuan;
        /**
         * The field and its setter take a concrete ArrayList, so a caller holding another List
         * type must copy it into an ArrayList first. The getter hands back the stored list itself.
         */
        private ArrayList<LeasePaymentEntity> payment_list;

        public String getZujin() {
            return zujin;
        }

        public String getDaikuan() {
            return daikuan;
        }

        public ArrayList<LeasePaymentEntity> getPayment_list() {
            return payment_list;
        }

        public void setZujin(String zujin) {
            this.zujin = zujin;
        }

        public void setDaikuan(String daikuan) {
            this.daikuan = daikuan;
        }

        public void setPayment_list(ArrayList<LeasePaymentEntity> payment_list) {
            this.payment_list = payment_list;
        }
    }
}
