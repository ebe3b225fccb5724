/*
 * Carries a reply describing an order about to be made: an int code, a msg and a time wrap one
 * DataBean, which groups four nested beans for the store, the loan terms, the amounts and the
 * package. Every member is a plain field with a getter and setter, so the object is filled field
 * by field and read through chained getters such as getData().getRent().getName(). No method
 * checks or converts a value. Amounts stay strings, and any nested bean is null until it is set.
 */
package com.bribeto.emall.entity;

/**
 * What a new rental order will be: the store (dept), the package (rent), the amounts and the loan
 * terms.
 */
public class CreateOrderMsgEntity {

    /**
     * Primitive int, so it reads 0 when never set, and that cannot be told apart from a real 0.
     */
    private int code;
    /**
     * Null until set, so callers reaching into dept, loan, money or rent must check it first.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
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

    /**
     * Pure holder: each getter returns the same reference that was set, so changing a nested bean
     * read from here also changes it inside this DataBean.
     */
    public static class DataBean {

        private DeptBean dept;
        private LoanBean loan;
        private MoneyBean money;
        private RentBean rent;

        public DeptBean getDept() {
            return dept;
        }

        public LoanBean getLoan() {
            return loan;
        }

        public MoneyBean getMoney() {
            return money;
        }

        public RentBean getRent() {
            return rent;
        }

        public void setDept(DeptBean dept) {
            this.dept = dept;
        }

        public void setLoan(LoanBean loan) {
            this.loan = loan;
        }

        public void setMoney(MoneyBean money) {
            this.money = money;
        }

        public void setRent(RentBean rent) {
            this.rent = rent;
        }

        /**
         * Location and contact of the store; coordinate is one string and is not split into parts
         * here.
         */
        public static class DeptBean {

            private String address;
            private String tel;
            private String name;
            private String coordinate;

            public String getAddress() {
                return address;
            }

            public String getTel() {
                return tel;
            }

            public String getName() {
                return name;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }
        }

        public static class LoanBean {

            private String type;
            /**
             * rent_date exists both here and in RentBean as separate ints, so setting one leaves
             * the other unchanged, and each reads 0 until set.
             */
            private int rent_date;
            /**
             * MoneyBean has its own deposit_money string as well; the two are not linked, so both
             * must be set if both are read.
             */
            private String deposit_money;
            private String bank;

            public String getType() {
                return type;
            }

            public int getRent_date() {
                return rent_date;
            }

            public String getDeposit_money() {
                return deposit_money;
            }

            public String getBank() {
                return bank;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setRent_date(int rent_date) {
                this.rent_date = rent_date;
            }

            public void setDeposit_money(String deposit_money) {
                this.deposit_money = deposit_money;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }
        }

        /**
         * Both amounts are strings, so any sum or comparison needs the caller to parse them first;
         * for example "99.00" + "10.00" as strings joins to "99.0010.00" instead of adding.
         */
        public static class MoneyBean {

            private String deposit_money;
            private String rentmoney;

            public String getDeposit_money() {
                return deposit_money;
            }

            public String getRentmoney() {
                return rentmoney;
            }

            public void setDeposit_money(String deposit_money) {
                this.deposit_money = deposit_money;
            }

            public void setRentmoney(String rentmoney) {
                this.rentmoney = rentmoney;
            }
        }

        /**
         * Name, thumb and rent_date of the package; the strings read null and rent_date reads 0
         * when unset.
         */
        public static class RentBean {

            private String thumb;
            private int rent_date;
            private String name;

            public String getThumb() {
                return thumb;
            }

            public int getRent_date() {
                return rent_date;
            }

            public String getName() {
                return name;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setRent_date(int rent_date) {
                this.rent_date = rent_date;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
