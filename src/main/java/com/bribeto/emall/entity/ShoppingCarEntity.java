/*
 * Holds a shopping cart as nested data: an envelope of code, msg, time and a DataBean, which
 * carries cartcount, shopid and a list of ListBean groups, each pairing one ShopBean with its list
 * of GoodsBean lines. The classes only store and return values; no totals, counts or selections
 * are computed here, so a caller derives them from goods_price, goods_number and check. Each level
 * can be null when unset, so a walk from data through list to shop and goods must test every step.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class ShoppingCarEntity {

    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs; a caller must test it before calling getList on it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as given; nothing here keeps it equal to the number of GoodsBean entries in list,
         * so a caller that edits list and relies on this count must update it too.
         */
        private int cartcount;
        /**
         * A separate value from the shopid inside each ShopBean; neither is set from the other.
         */
        private int shopid;
        private List<ListBean> list;

        public int getCartcount() {
            return cartcount;
        }

        public int getShopid() {
            return shopid;
        }

        /**
         * Returns the stored list itself, so edits through it change this cart; it is null when no
         * list was set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setCartcount(int cartcount) {
            this.cartcount = cartcount;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One shop group of the cart: shop heads it and goods holds its lines; the two are set
         * independently, so a group can have goods while shop is still null.
         */
        public static class ListBean {

            private int managerflag;
            /**
             * A String rather than a number, so comparing or adding it needs parsing, which throws
             * NumberFormatException on text that is not numeric.
             */
            private String maxcoupon;
            private ShopBean shop;
            private List<GoodsBean> goods;

            public int getManagerflag() {
                return managerflag;
            }

            public String getMaxcoupon() {
                return maxcoupon;
            }

            public ShopBean getShop() {
                return shop;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setManagerflag(int managerflag) {
                this.managerflag = managerflag;
            }

            public void setMaxcoupon(String maxcoupon) {
                this.maxcoupon = maxcoupon;
            }

            public void setShop(ShopBean shop) {
                this.shop = shop;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }


            public static class ShopBean {

                /**
                 * An int, so it may hold values other than 0 and 1, and an unset one reads 0.
                 */
                private int iscoupon;
                private int shopid;
                private String shopname;

                public int getIscoupon() {
                    return iscoupon;
                }

                public int getShopid() {
                    return shopid;
                }

                public String getShopname() {
                    return shopname;
                }

                public void setIscoupon(int iscoupon) {
                    this.iscoupon = iscoupon;
                }

                public void setShopid(int shopid) {
                    this.shopid = shopid;
                }

                public void setShopname(String shopname) {
                    this.shopname = shopname;
                }
            }

            public static class GoodsBean {

                private String goods_color;
                private int goods_id;
                /** The spec of the line; the cart holds one line per spec. */
                private int gspe_id;
                private String goods_img;
                private String goods_model;
                private String goods_name;
                /**
                 * An int count with no bound checked here; setGoods_number accepts 0 or negative
                 * values as given.
                 */
                private int goods_number;
                /**
                 * goods_price is a double while market_price is a String, so comparing them needs
                 * market_price parsed first; double products also round, e.g. 1.1 * 3 gives
                 * 3.3000000000000003.
                 */
                private double goods_price;
                private String goods_unit;
                private int is_code;
                private String market_price;
                private int score;
                private int status;
                /**
                 * Uses the is-prefix getter isCheck unlike the other fields, starts false on a new
                 * GoodsBean until setCheck runs, and nothing in this class ties it to the
                 * sectionCheck of a ShoppingCarItem.
                 */
                private boolean check;

                public String getGoods_color() {
                    return goods_color;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public int getGspe_id() {
                    return gspe_id;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_model() {
                    return goods_model;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getGoods_number() {
                    return goods_number;
                }

                public double getGoods_price() {
                    return goods_price;
                }

                public String getGoods_unit() {
                    return goods_unit;
                }

                public int getIs_code() {
                    return is_code;
                }

                public String getMarket_price() {
                    return market_price;
                }

                public int getScore() {
                    return score;
                }

                public int getStatus() {
                    return status;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public void setGoods_color(String goods_color) {
                    this.goods_color = goods_color;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setGoods_model(String goods_model) {
                    this.goods_model = goods_model;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_number(int goods_number) {
                    this.goods_number = goods_number;
                }

                public void setGoods_price(double goods_price) {
                    this.goods_price = goods_price;
                }

                public void setGoods_unit(String goods_unit) {
                    this.goods_unit = goods_unit;
                }

                public void setIs_code(int is_code) {
                    this.is_code = is_code;
                }

                public void setMarket_price(String market_price) {
                    this.market_price = market_price;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }
}
