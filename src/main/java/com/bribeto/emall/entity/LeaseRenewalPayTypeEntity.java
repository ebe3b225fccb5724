/*
 * Holds a response whose DataBean carries a list of LeasePaymentEntity payment ways and two
 * amounts, daikuan and zujin, as Strings. Nothing is computed here.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * How a renewal can be paid: rent and loan amounts and the payment ways.
 */
public class LeaseRenewalPayTypeEntity {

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
         * The same list reference goes in through setPayment_list and out through getPayment_list.
         * It is null until set, so the caller must handle both a null list and an empty one.
         */
        private List<LeasePaymentEntity> payment_list;
        /**
         * daikuan and zujin are kept as Strings, so summing or comparing them needs parsing first.
         */
        private String daikuan;
        private String zujin;

        public List<LeasePaymentEntity> getPayment_list() {
            return payment_list;
        }

        public String getDaikuan() {
            return daikuan;
        }

        public String getZujin() {
            return zujin;
        }

        public void setPayment_list(List<LeasePaymentEntity> payment_list) {
            this.payment_list = payment_list;
        }

        public void setDaikuan(String daikuan) {
            this.daikuan = daikuan;
        }

        public void setZujin(String zujin) {
            this.zujin = zujin;
        }
    }
}
