/*
 * Holds a special (SpecialBean, with its title and banner_img) together with a page of goods
 * items, under the code, data, msg and time envelope. Header and list live in separate fields of
 * DataBean, so a response can carry goods with no special or the reverse. Each getter returns null
 * for whichever was not set.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * A goods special (title and banner) and its goods, paged.
 */
public class DaoGouPddSpecialGoodsListEntity {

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
         * Null until setSpecial is called, so calling getTitle without a check throws a
         * NullPointerException.
         */
        private SpecialBean special;
        private GoodsListBean goods_list;

        public SpecialBean getSpecial() {
            return special;
        }

        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        public void setSpecial(SpecialBean special) {
            this.special = special;
        }

        public void setGoods_list(GoodsListBean goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {

            /**
             * The list uses the shared goods item type, so items from this page can be mixed with
             * items from the home or search pages in one list.
             */
            private List<DaoGouPddGoodsListItemEntity> data;
            /**
             * current_page and last_page default to 0 and are never compared here.
             */
            private int current_page;
            private int last_page;

            public List<DaoGouPddGoodsListItemEntity> getData() {
                return data;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setData(List<DaoGouPddGoodsListItemEntity> data) {
                this.data = data;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }
        }

        public static class SpecialBean {

            private String title;
            /**
             * banner_img is a plain string, and nothing here checks its format.
             */
            private String banner_img;

            public String getTitle() {
                return title;
            }

            public String getBanner_img() {
                return banner_img;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setBanner_img(String banner_img) {
                this.banner_img = banner_img;
            }
        }
    }
}
