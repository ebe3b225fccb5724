/*
 * Holds one page of goods comments: an envelope of code, msg and time around a DataBeanX with
 * paging counters and the page's comment list. The list element is the comments bean of
 * EMallGoodsDetailEntity, so both entities share one comment type. Setters only store and getters
 * only return their fields.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class EMallGoodsCommentsEntity {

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

    /**
     * The counters are stored independently. Nothing here derives last_page from total and
     * per_page or checks current_page against last_page, so they agree only if whoever sets them
     * makes them agree.
     */
    public static class DataBeanX {

        private int current_page;
        private int total_img;
        private int total_all;
        private int total;
        private int per_page;
        private int last_page;
        /**
         * Also named data: getData() on the envelope returns this DataBeanX, while getData() here
         * returns the comment list, which is null until set.
         */
        private List<EMallGoodsDetailEntity.DataBean.CommentsBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getTotal_img() {
            return total_img;
        }

        public int getTotal_all() {
            return total_all;
        }

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<EMallGoodsDetailEntity.DataBean.CommentsBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setTotal_img(int total_img) {
            this.total_img = total_img;
        }

        public void setTotal_all(int total_all) {
            this.total_all = total_all;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<EMallGoodsDetailEntity.DataBean.CommentsBean> data) {
            this.data = data;
        }

    }
}
