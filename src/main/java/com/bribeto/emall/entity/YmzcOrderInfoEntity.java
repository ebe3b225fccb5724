/*
 * Describes a single order response: data holds ids, status numbers and texts, rent type, month
 * count, names, order number, update time, rent money, rent date, deposit and an insurance flag,
 * plus three nested records for the store, the rent and the insurance money. Every accessor reads
 * or assigns one field, with no validation or derived values. Numeric codes sit beside text forms,
 * such as order_status with order_status_txt and rent_type with rent_type_txt, and this class does
 * nothing to keep each pair consistent.
 */
package com.bribeto.emall.entity;

/**
 * One rental order: package, store, state, rent and terms.
 */
public class YmzcOrderInfoEntity {

    /**
     * An int, so it is 0 when unset, while the object fields start as null.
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

        private int package_id;
        /**
         * Setting this leaves order_status_txt at its old value, and the reverse holds too.
         */
        private int order_status;
        private int rent_type;
        /**
         * A nested store record that is null until set, so dept.getName() throws
         * NullPointerException unless dept is checked first.
         */
        private DeptBean dept;
        private int ext_month;
        private String p_name;
        private String order_status_txt;
        private RentBean rent;
        /**
         * stat is a separate int from order_status; each is set on its own, and neither changes
         * the other.
         */
        private int stat;
        private String order_sn;
        private String update_time;
        /**
         * The money fields are strings, so "12.50" keeps its two decimals, and turning them into
         * numbers is left to the reader.
         */
        private String rentmoney;
        private String rent_type_txt;
        /**
         * An int here, while RentBean has its own rent_date; the two are stored apart and can
         * differ.
         */
        private int rent_date;
        /**
         * The deposit is text and is null when absent, unlike the int fields, which fall back to
         * 0.
         */
        private String deposit_money;
        /**
         * An int flag with no range check; insurance may be null whatever value this holds, since
         * nothing links the two.
         */
        private int buy_ins;
        private InsuranceBean insurance;

        public int getPackage_id() {
            return package_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getRent_type() {
            return rent_type;
        }

        public DeptBean getDept() {
            return dept;
        }

        public int getExt_month() {
            return ext_month;
        }

        public String getP_name() {
            return p_name;
        }

        public String getOrder_status_txt() {
            return order_status_txt;
        }

        public RentBean getRent() {
            return rent;
        }

        public int getStat() {
            return stat;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getRentmoney() {
            return rentmoney;
        }

        public String getRent_type_txt() {
            return rent_type_txt;
        }

        public int getRent_date() {
            return rent_date;
        }

        public String getDeposit_money() {
            return deposit_money;
        }

        public int getBuy_ins() {
            return buy_ins;
        }

        public InsuranceBean getInsurance() {
            return insurance;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setRent_type(int rent_type) {
            this.rent_type = rent_type;
        }

        public void setDept(DeptBean dept) {
            this.dept = dept;
        }

        public void setExt_month(int ext_month) {
            this.ext_month = ext_month;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public void setOrder_status_txt(String order_status_txt) {
            this.order_status_txt = order_status_txt;
        }

        public void setRent(RentBean rent) {
            this.rent = rent;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setRentmoney(String rentmoney) {
            this.rentmoney = rentmoney;
        }

        public void setRent_type_txt(String rent_type_txt) {
            this.rent_type_txt = rent_type_txt;
        }

        public void setRent_date(int rent_date) {
            this.rent_date = rent_date;
        }

        public void setDeposit_money(String deposit_money) {
            this.deposit_money = deposit_money;
        }

        public void setBuy_ins(int buy_ins) {
            this.buy_ins = buy_ins;
        }

        public void setInsurance(InsuranceBean insurance) {
            this.insurance = insurance;
        }

        public static class DeptBean {

            /**
             * The store phone is kept as a string, so a number with a leading 0 or a dash is
             * preserved.
             */
            private String tel;
            private String address;
            private String name;
            /**
             * A single string that this class neither splits into parts nor checks for form.
             */
            private String coordinate;

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }
        }

        public static class InsuranceBean {

            /**
             * The insurance money is text, stored exactly as given.
             */
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        public static class RentBean {

            /**
             * The rent amount is text and the rent date an int, and both are stored as set without
             * checks.
             */
            private String rent_money;
            private int rent_date;

            public String getRent_money() {
                return rent_money;
            }

            public int getRent_date() {
                return rent_date;
            }

            public void setRent_money(String rent_money) {
                this.rent_money = rent_money;
            }

            public void setRent_date(int rent_date) {
                this.rent_date = rent_date;
            }
        }
    }
}
