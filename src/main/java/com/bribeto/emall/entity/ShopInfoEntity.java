/*
 * Holds one reply describing a shop. Its DataBean pairs a ShopInfoBean (logo and name) with a list
 * of GoodsListBean entries (name, visit count, price, image). The shop header and the goods list
 * are independent fields, so either can be null while the other is set. All members are plain
 * accessors that store and return references unchanged. Nothing ties the goods to the shop beyond
 * sitting in the same DataBean.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * A shop and its goods.
 */
public class ShopInfoEntity {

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

        private ShopInfoBean shop_info;
        /**
         * Shared by reference with whoever set it, so adding to the returned list changes this
         * entity.
         */
        private List<GoodsListBean> goods_list;

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {

            private String goods_name;
            /**
             * An int, so counts above 2147483647 cannot be held.
             */
            private int visit_count;
            /**
             * Held as a double, so a price such as 0.1 is stored as the nearest binary value. Sums
             * over several goods can therefore pick up tiny rounding differences.
             */
            private double dgoods_price;
            private String goods_img;

            public String getGoods_name() {
                return goods_name;
            }

            public int getVisit_count() {
                return visit_count;
            }

            public double getDgoods_price() {
                return dgoods_price;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setVisit_count(int visit_count) {
                this.visit_count = visit_count;
            }

            public void setDgoods_price(double dgoods_price) {
                this.dgoods_price = dgoods_price;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }
        }

        /**
         * The shop header only; the goods are kept beside it in DataBean, not inside it.
         */
        public static class ShopInfoBean {

            private String logo;
            private String name;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
