/*
 * Models a reply whose data holds an int yq_pay and a PayBean with order_sn, order_title, an
 * is_due_pay int, a yq_money string and a list of YqListBean rows. Each YqListBean pairs an int
 * day with a double money and a title. The classes only store and return values, so any check or
 * total is left to the caller, starting from getData().getPay().
 */
package com.bribeto.emall.entity;

import java.util.List;

public class LeaseTuiXuCheckEntity {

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

        private PayBean pay;
        /**
         * An int beside pay; it is 0 when never set, the same as an explicit 0.
         */
        private int yq_pay;

        public PayBean getPay() {
            return pay;
        }

        public int getYq_pay() {
            return yq_pay;
        }

        public void setPay(PayBean pay) {
            this.pay = pay;
        }

        public void setYq_pay(int yq_pay) {
            this.yq_pay = yq_pay;
        }

        public static class PayBean {

            private int is_due_pay;
            private String order_sn;
            private String order_title;
            /**
             * This amount is a String while each YqListBean money is a double, so comparing them
             * needs parsing first, e.g. "30.00" must be converted before it can be compared with a
             * money of 30.0.
             */
            private String yq_money;
            /**
             * Returned by reference from the getter and null when never set, so check it before
             * iterating.
             */
            private List<YqListBean> yq_list;

            public int getIs_due_pay() {
                return is_due_pay;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_title() {
                return order_title;
            }

            public String getYq_money() {
                return yq_money;
            }

            public List<YqListBean> getYq_list() {
                return yq_list;
            }

            public void setIs_due_pay(int is_due_pay) {
                this.is_due_pay = is_due_pay;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_title(String order_title) {
                this.order_title = order_title;
            }

            public void setYq_money(String yq_money) {
                this.yq_money = yq_money;
            }

            public void setYq_list(List<YqListBean> yq_list) {
                this.yq_list = yq_list;
            }

            public static class YqListBean {

                private int day;
                /**
                 * A double, so adding several rows can show binary rounding noise, e.g. 0.1 + 0.2
                 * evaluates to 0.30000000000000004 in Java.
                 */
                private double money;
                private String title;

                public int getDay() {
                    return day;
                }

                public double getMoney() {
                    return money;
                }

                public String getTitle() {
                    return title;
                }

                public void setDay(int day) {
                    this.day = day;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
