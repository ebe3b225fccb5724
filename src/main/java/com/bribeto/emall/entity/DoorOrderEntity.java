/*
 * Holds one page of door-service orders: the envelope's data object carries the last page number
 * and that page's list of order rows. The list sits under a field that is also called data, so the
 * rows are reached as getData().getData(). No current page is returned here, so the caller has to
 * keep its own page counter and compare it with last_page.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Door-service orders, paged.
 */
public class DoorOrderEntity {

    private int code;
    private DataBeanX data;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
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

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBeanX {

        /**
         * The highest page number. With a caller-held page of 3 and last_page 3, there is nothing
         * more to load; page 1 of 3 leaves two more requests.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One order row; every field is a plain value with no link back to the page it came from.
         */
        public static class DataBean {

            private String order_sn;
            private String addtime;
            private String address;
            private String ename;
            private String techname;
            /**
             * status is a raw int, and statxt and status_txt are two separate text strings;
             * nothing here maps the number to either text.
             */
            private int status;
            /**
             * A primitive int, so an order with no score set reads as 0.
             */
            private int score;
            private String statxt;
            private String status_txt;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getAddress() {
                return address;
            }

            public String getEname() {
                return ename;
            }

            public String getTechname() {
                return techname;
            }

            public int getStatus() {
                return status;
            }

            public int getScore() {
                return score;
            }

            public String getStatxt() {
                return statxt;
            }

            public String getStatus_txt() {
                return status_txt;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setEname(String ename) {
                this.ename = ename;
            }

            public void setTechname(String techname) {
                this.techname = techname;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setStatxt(String statxt) {
                this.statxt = statxt;
            }

            public void setStatus_txt(String status_txt) {
                this.status_txt = status_txt;
            }
        }
    }
}
