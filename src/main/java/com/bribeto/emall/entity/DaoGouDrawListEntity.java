/*
 * Holds a paged list of withdrawal records: code, msg and time wrap a DataBean that has the
 * records and two page numbers. All members are plain fields with getters and setters. Records are
 * reached through two data levels, as getData().getData(), and each level is null until it is set.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Withdrawal records of the shopping guide, paged.
 */
public class DaoGouDrawListEntity {

    /**
     * Int, so it defaults to 0 when unset.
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
         * A second "data" inside the outer one; it is null when unset and empty when a page has no
         * records.
         */
        private List<DataBeanX> data;
        /**
         * Page numbers are ints that default to 0, and no bound between current_page and last_page
         * is kept here.
         */
        private int current_page;
        private int last_page;

        public List<DataBeanX> getData() {
            return data;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public static class DataBeanX {

            /**
             * time1 and time2 are two separate strings; nothing here orders or parses them.
             */
            private String time1;
            private String time2;
            private String account;
            /**
             * Unlike most amounts in these entities, money is a double, so it reads 0.0 when unset
             * and can show binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double money;
            private String status_tip;

            public String getTime1() {
                return time1;
            }

            public String getTime2() {
                return time2;
            }

            public String getAccount() {
                return account;
            }

            public double getMoney() {
                return money;
            }

            public String getStatus_tip() {
                return status_tip;
            }

            public void setTime1(String time1) {
                this.time1 = time1;
            }

            public void setTime2(String time2) {
                this.time2 = time2;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setStatus_tip(String status_tip) {
                this.status_tip = status_tip;
            }
        }
    }
}
