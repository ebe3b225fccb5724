/*
 * Holds a response with code, message, time and a data object carrying one recognised card number
 * string, and the accessors only store and return it.
 */
package com.bribeto.emall.entity;

/**
 * A bank card number read by OCR.
 */
public class YmzcOcrBankEntity {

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
         * A String rather than a number, so leading zeros and lengths beyond a long's 19 digits
         * are kept, and any spaces it holds are not stripped.
         */
        private String bank_card_number;

        public String getBank_card_number() {
            return bank_card_number;
        }

        public void setBank_card_number(String bank_card_number) {
            this.bank_card_number = bank_card_number;
        }
    }
}
