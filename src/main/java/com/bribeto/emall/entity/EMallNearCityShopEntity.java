/*
 * Holds the nearby page reply: code, msg and time around a DataBean with a banner list, a location
 * String and a ListBean that pages the items. The items reuse
 * EMallIndexEntity.DataBean.CityGoodsOrShopBean, so any change to that nested class also changes
 * what this list holds. Only getters and setters exist, and unset parts stay null or 0.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Nearby shops and goods: banner, the city name, and the list, paged (items shaped as on the mall
 * home).
 */
public class EMallNearCityShopEntity {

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

        private ListBean list;
        /**
         * A single String as sent; it is not looked up or checked here.
         */
        private String location;
        private List<BannerBean> banner;

        public ListBean getList() {
            return list;
        }

        public String getLocation() {
            return location;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Keeps only the image address of each slide, the same shape as AdListBean on the hot list
         * but a separate type.
         */
        public static class BannerBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class ListBean {

            /**
             * Page numbers start at 0 until set; for example, current_page 3 and last_page 3 marks
             * the final page.
             */
            private int last_page;
            private int current_page;
            /**
             * A reference to another entity's nested type; its items are not copied, and the list
             * itself is returned as stored.
             */
            private List<EMallIndexEntity.DataBean.CityGoodsOrShopBean> data;

            public int getLast_page() {
                return last_page;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public List<EMallIndexEntity.DataBean.CityGoodsOrShopBean> getData() {
                return data;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setData(List<EMallIndexEntity.DataBean.CityGoodsOrShopBean> data) {
                this.data = data;
            }
        }
    }
}
