/*
 * Holds one page of invitation reward payouts: code, msg and time wrap a DataBean with
 * current_page, last_page and a list of DataBeanX rows. Each row is four Strings, with no parsing
 * or checks, and fields stay null or 0 until their setters run.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Payouts of invitation rewards, paged.
 */
public class EMallInviteRemitEntity {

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
         * Page numbers as plain ints; for example, current_page 1 with last_page 1 means the whole
         * list fits on one page, while last_page 0 is what a reply without page numbers leaves
         * behind.
         */
        private int current_page;
        private int last_page;
        /**
         * The list is returned as stored, without a copy.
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

            /**
             * money and the two _txt values are text as delivered; money must be parsed before any
             * sum, and a null money would make Double.parseDouble throw.
             */
            private String money;
            private String dakuan_time;
            private String status_txt;
            private String type_txt;

            public String getMoney() {
                return money;
            }

            public String getDakuan_time() {
                return dakuan_time;
            }

            public String getStatus_txt() {
                return status_txt;
            }

            public String getType_txt() {
                return type_txt;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setDakuan_time(String dakuan_time) {
                this.dakuan_time = dakuan_time;
            }

            public void setStatus_txt(String status_txt) {
                this.status_txt = status_txt;
            }

            public void setType_txt(String type_txt) {
                this.type_txt = type_txt;
            }
        }
    }
}
