/*
 * Holds the response for ending a rental: the envelope's DataBean carries a DeptBean with the
 * store's name, tel, address and coordinate strings, and a YqBean with an is_yq int, an order
 * number, an order title and yq_money. The two nested objects are independent, and either can be
 * null if never set. No logic here decides whether a charge applies; callers read is_yq and
 * yq_money directly.
 */
package com.bribeto.emall.entity;

/**
 * Ending a rental: the store to return to and any overdue charge (yq).
 */
public class ExitRentMsgEntity {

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
         * Null until setDept is called, so getDept().getName() needs a null check first.
         */
        private DeptBean dept;
        private YqBean yq;

        public DeptBean getDept() {
            return dept;
        }

        public YqBean getYq() {
            return yq;
        }

        public void setDept(DeptBean dept) {
            this.dept = dept;
        }

        public void setYq(YqBean yq) {
            this.yq = yq;
        }

        public static class DeptBean {

            private String name;
            private String tel;
            private String address;
            /**
             * Coordinate is one string; this class does not split or parse it.
             */
            private String coordinate;

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }
        }

        public static class YqBean {

            /**
             * An int flag with no constants here; it reads 0 when never set, so a missing value
             * looks the same as a zero flag.
             */
            private int is_yq;
            /**
             * The order number is a string, so leading zeros are kept as they are, which an int
             * would drop.
             */
            private String order_sn;
            private String order_title;
            /**
             * Kept as a String rather than a number, so any arithmetic on it needs parsing first,
             * and a malformed value only fails at that point.
             */
            private String yq_money;

            public int getIs_yq() {
                return is_yq;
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

            public void setIs_yq(int is_yq) {
                this.is_yq = is_yq;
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
        }
    }
}
