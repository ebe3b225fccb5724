/*
 * Holds one search-results response: the common code/msg/time envelope plus a DataBean with the
 * direct matches in goods_list and a RecommendBean with another list and its page numbers. Both
 * lists use EMallCommGoodsBean, so one goods renderer can show either. Getters return the stored
 * list itself, so edits made through them change this object.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Search results, and recommended goods (paged) below them.
 */
public class EMallSearchResultEntity {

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
         * Stored as given by setGoods_list, with no copy and no null replacement, so an absent
         * list stays null.
         */
        private List<EMallCommGoodsBean> goods_list;
        private RecommendBean recommend;

        public List<EMallCommGoodsBean> getGoods_list() {
            return goods_list;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        public void setGoods_list(List<EMallCommGoodsBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        /**
         * Carries its own paging pair; goods_list above has none, so only the recommended part has
         * page numbers.
         */
        public static class RecommendBean {

            private List<EMallCommGoodsBean> data;
            /**
             * current_page and last_page are ints and read 0 when never set.
             */
            private int current_page;
            private int last_page;

            public List<EMallCommGoodsBean> getData() {
                return data;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setData(List<EMallCommGoodsBean> data) {
                this.data = data;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }
        }
    }
}
