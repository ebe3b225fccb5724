/*
 * Holds one repayment plan response: the code/msg/time envelope and a DataBean. In the DataBean,
 * amounts and dates are Strings, ids and status are ints, and the card sits in a nested BankBean.
 * The getters and setters copy nothing and check nothing, so a caller sees exactly what was last
 * set. The list entry in LeaseMyLoanListEntity has a similar shape but types id and date_id as
 * Strings, so values cannot be moved between the two without conversion.
 */
package com.bribeto.emall.entity;

/**
 * One loan repayment plan: monthly payment, amount, dates, state, and the card it is paid from
 * (bank, bank_num its number of cards).
 */
public class LeaseMyLoanEntity {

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
         * Money values such as yuegong and loan_amount are Strings, so any arithmetic or
         * comparison needs parsing first, and a null or non-numeric value must be handled there.
         */
        private String yuegong;
        private String receipt_id;
        private String loan_amount;
        private String last_pay_time;
        private String status_tip;
        /**
         * id, order_id and date_id are ints here, so an absent value reads as 0 and cannot be told
         * apart from a real 0.
         */
        private int id;
        private int order_id;
        private String order_sn;
        private int date_id;
        /**
         * status is kept as an int beside the String status_tip. No code here keeps the two in
         * step, so calling the setter of one does not change the other.
         */
        private int status;
        /**
         * Null when no card was set, so readers must check it before calling getCard_num,
         * getBankimage or getBack_name.
         */
        private BankBean bank;
        /**
         * A String, unlike the int ids beside it, so using it as a count needs parsing.
         */
        private String bank_num;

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

        public int getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getDate_id() {
            return date_id;
        }

        public int getStatus() {
            return status;
        }

        public BankBean getBank() {
            return bank;
        }

        public String getBank_num() {
            return bank_num;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setDate_id(int date_id) {
            this.date_id = date_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setBank(BankBean bank) {
            this.bank = bank;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public static class BankBean {

            private String card_num;
            private String bankimage;
            private String back_name;

            public String getCard_num() {
                return card_num;
            }

            public String getBankimage() {
                return bankimage;
            }

            public String getBack_name() {
                return back_name;
            }

            public void setCard_num(String card_num) {
                this.card_num = card_num;
            }

            public void setBankimage(String bankimage) {
                this.bankimage = bankimage;
            }

            public void setBack_name(String back_name) {
                this.back_name = back_name;
            }
        }
    }
}
