/*
 * Carries one platform's earnings under the code, data, msg and time envelope, with DataBean
 * holding four period fields that all use TodayBean. Only stored values pass through: no field is
 * summed or derived, so any total or comparison across periods is worked out outside this class.
 */
package com.bribeto.emall.entity;

/**
 * Earnings of one platform for four periods; each period has the same shape (TodayBean), and name
 * is filled on the client.
 */
public class DaoGouPlatformEarningsEntity {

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
         * Each of the four fields is null when not set, so a screen looping over today, yesterday,
         * month and last_month should skip nulls.
         */
        private TodayBean today;
        /**
         * yesterday, month and last_month all use the TodayBean type, whose name matches only the
         * first field.
         */
        private TodayBean yesterday;
        private TodayBean month;
        private TodayBean last_month;

        public TodayBean getToday() {
            return today;
        }

        public TodayBean getYesterday() {
            return yesterday;
        }

        public TodayBean getMonth() {
            return month;
        }

        public TodayBean getLast_month() {
            return last_month;
        }

        public void setToday(TodayBean today) {
            this.today = today;
        }

        public void setYesterday(TodayBean yesterday) {
            this.yesterday = yesterday;
        }

        public void setMonth(TodayBean month) {
            this.month = month;
        }

        public void setLast_month(TodayBean last_month) {
            this.last_month = last_month;
        }

        public static class TodayBean {

            /**
             * name sits beside the three figures, so one TodayBean can carry its own label into a
             * shared list of periods. setName replaces any earlier value.
             */
            private String name;
            /**
             * pay_num, cj_money and js_money are strings, so adding them across periods needs
             * parsing first. Concatenating "1.5" and "2" gives "1.52", not 3.5.
             */
            private String pay_num;
            private String cj_money;
            private String js_money;

            public String getName() {
                return name;
            }

            public String getPay_num() {
                return pay_num;
            }

            public String getCj_money() {
                return cj_money;
            }

            public String getJs_money() {
                return js_money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }

            public void setCj_money(String cj_money) {
                this.cj_money = cj_money;
            }

            public void setJs_money(String js_money) {
                this.js_money = js_money;
            }
        }
    }
}
