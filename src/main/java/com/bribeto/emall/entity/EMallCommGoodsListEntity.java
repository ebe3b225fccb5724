/*
 * Holds one page of mall goods cards. The envelope's data object gives the current and last page
 * numbers and the page's list of EMallCommGoodsBean, reached as getData().getData().
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * A paged list of mall goods cards.
 */
public class EMallCommGoodsListEntity {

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
         * Paging is driven by these two ints. With current_page 2 and last_page 5, three more
         * pages remain; when the two are equal, the list is complete.
         */
        private int current_page;
        private int last_page;
        /**
         * Null when absent rather than empty; the list object that was set is returned as is.
         */
        private List<EMallCommGoodsBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<EMallCommGoodsBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<EMallCommGoodsBean> data) {
            this.data = data;
        }
    }
}
