/*
 * Holds one category's goods: code, msg and time wrap a DataBeanX with the sub-categories and a
 * paged goods list. All members are plain fields with getters and setters. Goods are reached as
 * getData().getGoods_list().getData(), and each level is null until it is set.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Goods of a shopping-guide category, paged, with its sub-categories.
 */
public class DaoGouPddGoodsListEntity {

    private int code;
    /**
     * The payload type here is named DataBeanX, not DataBean; getData() returns it.
     */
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
         * A list of sub-categories; an empty list means the category has none, and null means it
         * was never set.
         */
        private List<SubCatBean> sub_cat;
        private GoodsListBean goods_list;

        public List<SubCatBean> getSub_cat() {
            return sub_cat;
        }

        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        public void setSub_cat(List<SubCatBean> sub_cat) {
            this.sub_cat = sub_cat;
        }

        public void setGoods_list(GoodsListBean goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {

            /**
             * Item type is DaoGouPddGoodsListItemEntity; the list is null until set.
             */
            private List<DaoGouPddGoodsListItemEntity> data;
            /**
             * Page ints default to 0, and no bound between current_page and last_page is kept
             * here.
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

        /**
         * One sub-category with a name, an int id and an icon url.
         */
        public static class SubCatBean {

            private String cat_name;
            /**
             * Int, so it reads 0 when unset, and a 0 here cannot be told apart from a real id of
             * 0.
             */
            private int cat_id;
            private String icon_url;

            public String getCat_name() {
                return cat_name;
            }

            public int getCat_id() {
                return cat_id;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }
        }
    }
}
