/*
 * Holds one page of the order list: code, msg and time wrap a DataBeanX whose last_page and list
 * of DataBean rows describe the page. Each DataBean joins three nested parts: an OrderBean with
 * id, status, money and count, a ShopBean with name and logo, and a list of GoodsBean rows. Unlike
 * the order detail, money and goods_price are doubles here and status is a String. Only getters
 * and setters exist, and nothing is checked or copied.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Shop orders, paged: each with its shop, state, goods and total.
 */
public class EMallMyOrdersEntity {

    private int code;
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

    /**
     * Here DataBeanX is the page and DataBean the row, the reverse of EMallInviteRemitEntity,
     * where DataBean is the page.
     */
    public static class DataBeanX {

        /**
         * Only last_page is kept, with no current page, so the page being shown has to be tracked
         * outside this object, for example by the request that fetched it.
         */
        private int last_page;
        /**
         * Returned as stored, so it is null when absent and shared rather than copied.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * order and shop are single beans and may be null if the reply leaves them out; goods
             * is a list in the order given.
             */
            private OrderBean order;
            private ShopBean shop;
            private List<GoodsBean> goods;

            public OrderBean getOrder() {
                return order;
            }

            public ShopBean getShop() {
                return shop;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public void setShop(ShopBean shop) {
                this.shop = shop;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            public static class GoodsBean {

                private String goods_img;
                /**
                 * goods_color and brand_name are free-text Strings; either may be null.
                 */
                private String goods_color;
                private String goods_name;
                /**
                 * A double, so display needs formatting; for example, String.format("%.2f", 9.9)
                 * gives "9.90". goods_number is an int count, 0 when missing.
                 */
                private double goods_price;
                private int goods_number;
                private String brand_name;

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_color() {
                    return goods_color;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public double getGoods_price() {
                    return goods_price;
                }

                public int getGoods_number() {
                    return goods_number;
                }

                public String getBrand_name() {
                    return brand_name;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public void setGoods_color(String goods_color) {
                    this.goods_color = goods_color;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_price(double goods_price) {
                    this.goods_price = goods_price;
                }

                public void setGoods_number(int goods_number) {
                    this.goods_number = goods_number;
                }

                public void setBrand_name(String brand_name) {
                    this.brand_name = brand_name;
                }
            }

            public static class OrderBean {

                /**
                 * order_id is an int and status a String, while money is a double and totalnum an
                 * int. A totalnum of 3 need not equal the size of goods, as nothing here keeps the
                 * two in step.
                 */
                private int order_id;
                private String status;
                /**
                 * Held as a double; 0.0 is also what an absent money leaves.
                 */
                private double money;
                private int totalnum;

                public int getOrder_id() {
                    return order_id;
                }

                public String getStatus() {
                    return status;
                }

                public double getMoney() {
                    return money;
                }

                public int getTotalnum() {
                    return totalnum;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public void setTotalnum(int totalnum) {
                    this.totalnum = totalnum;
                }
            }

            /**
             * Only the shop name and logo are carried in the list, fewer than the order detail's
             * ShopBean, which adds shoptel and shopid.
             */
            public static class ShopBean {

                private String shopname;
                private String shoplogo;

                public String getShopname() {
                    return shopname;
                }

                public String getShoplogo() {
                    return shoplogo;
                }

                public void setShopname(String shopname) {
                    this.shopname = shopname;
                }

                public void setShoplogo(String shoplogo) {
                    this.shoplogo = shoplogo;
                }
            }
        }
    }
}
