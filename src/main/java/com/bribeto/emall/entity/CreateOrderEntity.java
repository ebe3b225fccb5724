/*
 * Models the confirmation reply as an envelope whose data joins a summary, one shipping address, a
 * list of delivery options, the shop name, the order number and a list of goods lines. Each nested
 * type is a plain holder: no method computes totals or checks that the summary money agrees with
 * the goods, so a caller shows what was received. Lists and nested objects are returned as stored,
 * and each stays null until set.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Order confirmation of a shop purchase: goods, address, delivery options and totals.
 */
public class CreateOrderEntity {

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
         * Only money is modelled in the summary; a line total such as goods_price times
         * goods_number is left to the caller, e.g. "12.50" with 2 gives 25.00.
         */
        private SummaryBean summary;
        /**
         * A single address, not a list; null until set, so it needs a check before any of its
         * fields is read.
         */
        private ShippingAddressBean shipping_address;
        /**
         * Kept apart from the goods lines; no goods entry carries the order number.
         */
        private String curr_order_sn;
        /**
         * Each option has only a name; which option is chosen is not stored here.
         */
        private List<DeliveryBean> delivery;
        private String shopname;
        private List<GoodsBean> goods;

        public SummaryBean getSummary() {
            return summary;
        }

        public ShippingAddressBean getShipping_address() {
            return shipping_address;
        }

        public String getCurr_order_sn() {
            return curr_order_sn;
        }

        public List<DeliveryBean> getDelivery() {
            return delivery;
        }

        public String getShopname() {
            return shopname;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setSummary(SummaryBean summary) {
            this.summary = summary;
        }

        public void setShipping_address(ShippingAddressBean shipping_address) {
            this.shipping_address = shipping_address;
        }

        public void setCurr_order_sn(String curr_order_sn) {
            this.curr_order_sn = curr_order_sn;
        }

        public void setDelivery(List<DeliveryBean> delivery) {
            this.delivery = delivery;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class DeliveryBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class GoodsBean {

            private String goods_name;
            /**
             * score is an int beside goods_price, which is a String; the two are never combined
             * here.
             */
            private int score;
            /**
             * Price as text; summing lines needs parsing, and new BigDecimal("12.50") avoids the
             * rounding that a double would add.
             */
            private String goods_price;
            private String goods_color;
            private String goods_img;
            /**
             * Quantity of this line; as an int, 0 or a negative value is stored as given.
             */
            private int goods_number;
            /**
             * rec_id and goods_id are separate ints; two lines may share goods_id, e.g. in
             * different goods_color, and still differ in rec_id.
             */
            private int rec_id;
            private int goods_id;

            public String getGoods_name() {
                return goods_name;
            }

            public int getScore() {
                return score;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_color() {
                return goods_color;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public int getRec_id() {
                return rec_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_color(String goods_color) {
                this.goods_color = goods_color;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_number(int goods_number) {
                this.goods_number = goods_number;
            }

            public void setRec_id(int rec_id) {
                this.rec_id = rec_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }
        }

        public static class ShippingAddressBean {

            /**
             * The address is split into province, city, county and street, so display joins them,
             * e.g. province + city + county + address; any part may be null.
             */
            private String province;
            private String city;
            private String county;
            private String address;
            /**
             * username and tel are plain strings, so a phone number keeps leading zeros or a plus
             * sign.
             */
            private String username;
            private String tel;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddress() {
                return address;
            }

            public String getUsername() {
                return username;
            }

            public String getTel() {
                return tel;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        public static class SummaryBean {

            /**
             * A String like goods_price, so the total keeps the formatting it arrived with, e.g.
             * two decimals, and is never recomputed here.
             */
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
