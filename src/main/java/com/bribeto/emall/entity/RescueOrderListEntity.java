/*
 * Models a page of rescue orders: the envelope's data holds a DataBean with the paging numbers and
 * its own data list of DataBeanX order rows. Both levels name their field data, so the rows are
 * reached as getData().getData(). Rows hold summary text and an int status, and
 * RescueOrderDetailEntity carries the same order_sn, status, status_txt and sfdh names for one
 * order.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Rescue orders, paged.
 */
public class RescueOrderListEntity {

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
         * Both read 0 when absent, so current_page < last_page is false for an empty reply and
         * true for page 1 of 3.
         */
        private int current_page;
        private int last_page;
        /**
         * Returns the stored list, so appending the next page's rows to it in place changes this
         * entity too.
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

            private String order_sn;
            private String status_txt;
            /**
             * status is an int beside the ready-made status_txt; the two are set separately and
             * nothing here keeps them in step.
             */
            private int status;
            private String addtime;
            private String address;
            /**
             * techname, ename and dname are plain Strings, null until set.
             */
            private String techname;
            private String ename;
            private String dname;
            /**
             * onekey is a String, not a boolean, so any test on it compares text.
             */
            private String onekey;
            /**
             * sfdh as it stands, a String matching the field of the same name on the order detail.
             */
            private String sfdh;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getStatus_txt() {
                return status_txt;
            }

            public int getStatus() {
                return status;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getAddress() {
                return address;
            }

            public String getTechname() {
                return techname;
            }

            public String getEname() {
                return ename;
            }

            public String getDname() {
                return dname;
            }

            public String getOnekey() {
                return onekey;
            }

            public String getSfdh() {
                return sfdh;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setStatus_txt(String status_txt) {
                this.status_txt = status_txt;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setTechname(String techname) {
                this.techname = techname;
            }

            public void setEname(String ename) {
                this.ename = ename;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public void setOnekey(String onekey) {
                this.onekey = onekey;
            }

            public void setSfdh(String sfdh) {
                this.sfdh = sfdh;
            }
        }
    }
}
