/*
 * Carries one reply for the hot goods page as a status code, message and time around a DataBean
 * that groups three parts. The banner and hot goods arrive as lists of small nested beans. The
 * recommended goods are wrapped in a RecommendBean that adds page numbers and reuses
 * EMallCommGoodsBean for its items. Only getters and setters exist, and every reference starts
 * null and every int at 0 until set.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The hot goods page: banner, hot goods and recommended goods, paged.
 */
public class EMallHotListEntity {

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
         * Each list getter hands back the stored list itself, not a copy, so changes made through
         * it show in this object; a part absent from the reply stays null rather than empty.
         */
        private List<AdListBean> ad_list;
        private List<HotgoodsBean> hotgoods;
        private RecommendBean recommend;

        public List<AdListBean> getAd_list() {
            return ad_list;
        }

        public List<HotgoodsBean> getHotgoods() {
            return hotgoods;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        public void setAd_list(List<AdListBean> ad_list) {
            this.ad_list = ad_list;
        }

        public void setHotgoods(List<HotgoodsBean> hotgoods) {
            this.hotgoods = hotgoods;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        /**
         * Only the image address of each banner slide is kept.
         */
        public static class AdListBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class HotgoodsBean {

            /**
             * All six values, counts and price included, are Strings; sorting by sell_count or
             * summing dgoods_price needs a parse first, and Integer.parseInt or Double.parseDouble
             * throws on null or non-numeric text.
             */
            private String goods_id;
            private String goods_img;
            private String goods_name;
            private String sell_count;
            private String haoping;
            private String dgoods_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSell_count() {
                return sell_count;
            }

            public String getHaoping() {
                return haoping;
            }

            public String getDgoods_price() {
                return dgoods_price;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setSell_count(String sell_count) {
                this.sell_count = sell_count;
            }

            public void setHaoping(String haoping) {
                this.haoping = haoping;
            }

            public void setDgoods_price(String dgoods_price) {
                this.dgoods_price = dgoods_price;
            }
        }

        public static class RecommendBean {

            /**
             * Items use the shared EMallCommGoodsBean rather than HotgoodsBean, so the two goods
             * lists on this page have different types and need separate handling.
             */
            private List<EMallCommGoodsBean> data;
            /**
             * Both page numbers are plain ints that start at 0 until set; with current_page 2 and
             * last_page 3, one page remains past the current one.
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
