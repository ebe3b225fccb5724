/*
 * Holds one reply describing a bill payable by bank card. The reply has a code, message and time,
 * and a DataBean with the payment name and amount, an is_bank flag and a nested BankBean for the
 * card. All fields are set and read directly, with no validation and no link between them.
 */
package com.bribeto.emall.entity;

/**
 * A bill to pay by bank card: what and how much, and the card bound for paying (is_bank 1 when
 * there is one).
 */
public class LeaseBankPayEntity {

    /**
     * This code defaults to 0, and nothing here says which value means success.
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
         * The card details object is null until set, whatever is_bank holds, because nothing in
         * this class keeps the two consistent.
         */
        private BankBean bank;
        private String pay_name;
        /**
         * The amount is kept as the text received, so any arithmetic on it needs a conversion by
         * the caller.
         */
        private String pay_money;
        /**
         * The flag is a plain int rather than a boolean, so any value can be stored, and an unset
         * flag reads as 0.
         */
        private int is_bank;

        public BankBean getBank() {
            return bank;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getPay_money() {
            return pay_money;
        }

        public int getIs_bank() {
            return is_bank;
        }

        public void setBank(BankBean bank) {
            this.bank = bank;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public void setIs_bank(int is_bank) {
            this.is_bank = is_bank;
        }

        public static class BankBean {

            /**
             * The card fields are stored exactly as given, with no masking or formatting applied
             * here.
             */
            private String card_num;
            private String yltel;
            private String back_name;

            public String getCard_num() {
                return card_num;
            }

            public String getYltel() {
                return yltel;
            }

            public String getBack_name() {
                return back_name;
            }

            public void setCard_num(String card_num) {
                this.card_num = card_num;
            }

            public void setYltel(String yltel) {
                this.yltel = yltel;
            }

            public void setBack_name(String back_name) {
                this.back_name = back_name;
            }
        }
    }
}
