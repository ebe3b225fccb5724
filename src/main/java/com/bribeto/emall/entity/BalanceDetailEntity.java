/*
 * Models one page of balance changes: the outer envelope holds code, msg, time and data, and data
 * holds the page position (current_page, last_page) plus the list of entries on that page. The
 * accessors do no work, so any paging decision has to compare current_page with last_page itself,
 * and an empty or null list comes back unchanged.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Balance change log, paged. money is signed: positive for income, negative for spending.
 */
public class BalanceDetailEntity {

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
         * current_page and last_page together tell whether more pages exist: current_page 2 with
         * last_page 2 is the final page, while 1 of 3 leaves two more to load.
         */
        private int current_page;
        private int last_page;
        /**
         * May be empty on a page with no entries, or null if never set; getData returns this same
         * list reference, not a copy.
         */
        private List<DataBeanX> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX {

            private String change_time;
            private String change_desc;
            /**
             * A double, unlike balance_money, which is a String; the sign carries the direction,
             * e.g. -12.5 for a spending of 12.5.
             */
            private double money;
            private String order_sn;
            private String balance_money;

            public String getChange_time() {
                return change_time;
            }

            public String getChange_desc() {
                return change_desc;
            }

            public double getMoney() {
                return money;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getBalance_money() {
                return balance_money;
            }

            public void setChange_time(String change_time) {
                this.change_time = change_time;
            }

            public void setChange_desc(String change_desc) {
                this.change_desc = change_desc;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setBalance_money(String balance_money) {
                this.balance_money = balance_money;
            }
        }
    }
}
