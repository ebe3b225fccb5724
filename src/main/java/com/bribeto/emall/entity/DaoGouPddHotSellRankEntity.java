/*
 * Carries the hot-selling ranking inside the code, data, msg and time envelope, with DataBean
 * holding the tab list and a GoodsListBean page of goods items. Its GoodsListBean is a nested type
 * of its own, so it can't be assigned to the like-named class in the home, search or special
 * entities even though the fields match.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The hot-selling ranking: categories (tabs) and the goods, paged.
 */
public class DaoGouPddHotSellRankEntity {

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

        private GoodsListBean goods_list;
        /**
         * Only its size is read, so the items stay untyped.
         */
        private List<Object> cat_list;

        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        /**
         * Returns the very list that was set, with no copy, so changes made through it show in
         * this entity.
         */
        public List<Object> getCat_list() {
            return cat_list;
        }

        public void setGoods_list(GoodsListBean goods_list) {
            this.goods_list = goods_list;
        }

        public void setCat_list(List<Object> cat_list) {
            this.cat_list = cat_list;
        }

        public static class GoodsListBean {

            private List<DaoGouPddGoodsListItemEntity> data;
            /**
             * Both page numbers default to 0, so an entity whose page fields were never set reads
             * as current_page equal to last_page.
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
    }
}
