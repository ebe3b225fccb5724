/*
 * Holds a response envelope (code, msg, time) whose DataBean carries bank_stat and a list of
 * BanklistBean cards. Each card has an id, a bank name in back_name, a card number string, a
 * default flag and an image. Values only pass through the setters and getters unchanged, and
 * nothing is computed or validated.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The user's bank cards and whether one may be added (bank_stat).
 */
public class LeaseMyBankListEntity {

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

        private int bank_stat;
        /**
         * getBanklist returns this same list reference, not a copy, so changes made through it
         * show up in this bean. It is null if setBanklist was never called.
         */
        private List<BanklistBean> banklist;

        public int getBank_stat() {
            return bank_stat;
        }

        public List<BanklistBean> getBanklist() {
            return banklist;
        }

        public void setBank_stat(int bank_stat) {
            this.bank_stat = bank_stat;
        }

        public void setBanklist(List<BanklistBean> banklist) {
            this.banklist = banklist;
        }

        public static class BanklistBean {

            private int bank_id;
            private String back_name;
            /**
             * Kept as a String, so leading zeros and digit counts beyond what an int can hold
             * survive intact.
             */
            private String all_card_num;
            /**
             * Held as an int rather than a boolean. The shown code defines no values, and an unset
             * flag reads as 0.
             */
            private int is_default;
            private String bankimage;

            public int getBank_id() {
                return bank_id;
            }

            public String getBack_name() {
                return back_name;
            }

            public String getAll_card_num() {
                return all_card_num;
            }

            public int getIs_default() {
                return is_default;
            }

            public String getBankimage() {
                return bankimage;
            }

            public void setBank_id(int bank_id) {
                this.bank_id = bank_id;
            }

            public void setBack_name(String back_name) {
                this.back_name = back_name;
            }

            public void setAll_card_num(String all_card_num) {
                this.all_card_num = all_card_num;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public void setBankimage(String bankimage) {
                this.bankimage = bankimage;
            }
        }
    }
}
