/*
 * Holds the cart reply and also carries the client's selection state. The data object lists one
 * ListBean per shop, each pairing a ShopBean with its goods. Next to these sit a separate
 * disabled_list of the same GoodsBean type and a count string. Selection flags live on both
 * ShopBean and GoodsBean, checked for buying and delChecked for deleting. Nothing here keeps a
 * shop's flag in step with its goods, so code that toggles one must update the other itself.
 * Because the flags sit in these objects, reloading the cart into new instances starts them all at
 * false unless the reply sets them.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * The shopping cart: goods grouped by shop, goods no longer available (disabled_list) and the
 * count. checked and delChecked are the client's selections for buying and for deleting.
 */
public class EMallCartIndexEntity {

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
         * A top-level shop id, held apart from each ShopBean.shopid; nothing here relates the two.
         */
        private int shopid;
        private List<ListBean> list;
        /**
         * A String while other counts are ints, so it must be parsed before comparing or adding;
         * it is null when absent.
         */
        private String cartcount;
        /**
         * Reuses GoodsBean, so these rows also have checked and delChecked; whether they can be
         * selected is left to the caller.
         */
        private List<GoodsBean> disabled_list;

        public int getShopid() {
            return shopid;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getCartcount() {
            return cartcount;
        }

        public List<GoodsBean> getDisabled_list() {
            return disabled_list;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setCartcount(String cartcount) {
            this.cartcount = cartcount;
        }

        public void setDisabled_list(List<GoodsBean> disabled_list) {
            this.disabled_list = disabled_list;
        }

        /**
         * One cart line; the same type is used both inside a shop group and in disabled_list.
         */
        public static class GoodsBean {

            /**
             * Two independent flags: a line can be marked for buying and for deleting at once,
             * since setting one never touches the other.
             */
            private boolean delChecked;
            private boolean checked;
            /**
             * store_count and goods_number are separate ints with no check between them; for
             * example, 3 in stock and 5 in the cart is accepted as set.
             */
            private int store_count;
            private int goods_number;
            private String goods_img;
            private String goods_name;
            private String spe_str;
            /**
             * The unit price as a double. No line total is kept here, so a caller computes it; for
             * example, 2 units at 9.9 give 19.8 before any rounding.
             */
            private double goods_price;
            /**
             * The int rec_id sits next to the string sku_id and goods_id, so the three ids have
             * different types and cannot be compared to one another directly.
             */
            private int rec_id;
            private String sku_id;
            private String goods_id;

            public boolean isDelChecked() {
                return delChecked;
            }

            public boolean isChecked() {
                return checked;
            }

            public int getStore_count() {
                return store_count;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public int getRec_id() {
                return rec_id;
            }

            public String getSku_id() {
                return sku_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setDelChecked(boolean delChecked) {
                this.delChecked = delChecked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }

            public void setGoods_number(int goods_number) {
                this.goods_number = goods_number;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setSpe_str(String spe_str) {
                this.spe_str = spe_str;
            }

            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            public void setRec_id(int rec_id) {
                this.rec_id = rec_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }
        }

        /**
         * One shop group; its shop and its goods list are held separately, and the group has no
         * flag of its own.
         */
        public static class ListBean {

            private ShopBean shop;
            private List<GoodsBean> goods;

            public ShopBean getShop() {
                return shop;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setShop(ShopBean shop) {
                this.shop = shop;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * The group header; its checked and delChecked mirror the flags on GoodsBean but are
             * stored apart from them.
             */
            public static class ShopBean {

                private boolean delChecked;
                private boolean checked;
                private String shopname;
                private int shopid;

                public boolean isDelChecked() {
                    return delChecked;
                }

                public boolean isChecked() {
                    return checked;
                }

                public String getShopname() {
                    return shopname;
                }

                public int getShopid() {
                    return shopid;
                }

                public void setDelChecked(boolean delChecked) {
                    this.delChecked = delChecked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public void setShopname(String shopname) {
                    this.shopname = shopname;
                }

                public void setShopid(int shopid) {
                    this.shopid = shopid;
                }
            }
        }
    }
}
