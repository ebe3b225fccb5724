/*
 * Holds the withdrawal screen's data: the envelope plus a DataBean with a double money balance and
 * a nested CashBankBean for the bound account. Values pass through unchanged; no formatting,
 * masking or checks happen here.
 */
package com.bribeto.emall.entity;

/**
 * The withdrawable balance and the bound bank card (type tells card from Alipay).
 */
public class EMallWithdrawalEntity {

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
         * A double, so a decimal amount such as 0.1 is held only approximately, and printing it
         * raw can show extra digits.
         */
        private double money;
        /**
         * Null when no account object was set, so read it through getCash_bank with that case in
         * mind.
         */
        private CashBankBean cash_bank;

        public double getMoney() {
            return money;
        }

        public CashBankBean getCash_bank() {
            return cash_bank;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setCash_bank(CashBankBean cash_bank) {
            this.cash_bank = cash_bank;
        }

        public static class CashBankBean {

            private String user_name;
            private String card_num;
            /**
             * The field keeps the name back_name, and its getter and setter keep that spelling
             * too.
             */
            private String back_name;
            /**
             * An int code with no constants defined in this class; it reads 0 when unset.
             */
            private int type;

            public String getUser_name() {
                return user_name;
            }

            public String getCard_num() {
                return card_num;
            }

            public String getBack_name() {
                return back_name;
            }

            public int getType() {
                return type;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setCard_num(String card_num) {
                this.card_num = card_num;
            }

            public void setBack_name(String back_name) {
                this.back_name = back_name;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
