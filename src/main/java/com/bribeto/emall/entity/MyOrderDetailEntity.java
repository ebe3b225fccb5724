/*
 * Models one order's detail reply in the shared code, data, msg, time envelope. DataBean collects
 * status fields (order_status, status_txt, status_tip, is_tui), single nested objects for express,
 * shop, summary and user, and three lists: the goods in the order, OrderBean label/value rows and
 * RecommendBean entries. Each nested class is a getter/setter holder. Nothing links the lists to
 * each other or to the summary, so a screen reads each part from getData(), and any cross-check,
 * such as the goods count against summary num, is done by the caller.
 */
package com.bribeto.emall.entity;

import java.util.List;

public class MyOrderDetailEntity {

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

    /**
     * Any object field here can be null and any int reads 0 when never set, so nested getter
     * chains need guards, e.g. getData().getExpress().getNo() throws a NullPointerException when
     * express was never set.
     */
    public static class DataBean {

        private ExpressBean express;
        /**
         * Order-level is_tui, separate from the per-item is_tui in GoodsBean; nothing here keeps
         * the two in step.
         */
        private int is_tui;
        /**
         * A bare int code with status_txt and status_tip beside it as strings; no mapping between
         * the code and those texts lives in these classes.
         */
        private int order_status;
        private ShopBean shop;
        private String status_tip;
        private String status_txt;
        private SummaryBean summary;
        private UserBean user;
        /**
         * goods, order and recommend are returned by reference, so changes made through a getter
         * show up here; each is null rather than empty when never set.
         */
        private List<GoodsBean> goods;
        private List<OrderBean> order;
        private List<RecommendBean> recommend;

        public ExpressBean getExpress() {
            return express;
        }

        public int getIs_tui() {
            return is_tui;
        }

        public int getOrder_status() {
            return order_status;
        }

        public ShopBean getShop() {
            return shop;
        }

        public String getStatus_tip() {
            return status_tip;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public SummaryBean getSummary() {
            return summary;
        }

        public UserBean getUser() {
            return user;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setExpress(ExpressBean express) {
            this.express = express;
        }

        public void setIs_tui(int is_tui) {
            this.is_tui = is_tui;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public void setStatus_tip(String status_tip) {
            this.status_tip = status_tip;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }

        public void setSummary(SummaryBean summary) {
            this.summary = summary;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * Holds two strings, name and no, with no format check on either.
         */
        public static class ExpressBean {

            private String name;
            private String no;

            public String getName() {
                return name;
            }

            public String getNo() {
                return no;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNo(String no) {
                this.no = no;
            }
        }

        public static class ShopBean {

            /**
             * An int flag; like the other is_ fields in these entities, it reads 0 when never set.
             */
            private int is_fm;
            /**
             * shopid is an int while shoplogo, shopname and shoptel are strings; keeping the phone
             * as text preserves leading zeros and separators.
             */
            private int shopid;
            private String shoplogo;
            private String shopname;
            private String shoptel;

            public int getIs_fm() {
                return is_fm;
            }

            public int getShopid() {
                return shopid;
            }

            public String getShoplogo() {
                return shoplogo;
            }

            public String getShopname() {
                return shopname;
            }

            public String getShoptel() {
                return shoptel;
            }

            public void setIs_fm(int is_fm) {
                this.is_fm = is_fm;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public void setShoplogo(String shoplogo) {
                this.shoplogo = shoplogo;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public void setShoptel(String shoptel) {
                this.shoptel = shoptel;
            }
        }

        /**
         * Every amount here is a String, unlike GoodsBean.goods_price, which is a double, so
         * arithmetic across the two needs parsing, e.g. comparing the sum of goods_price values
         * 9.9 and 10.1 with goods_money "20.00" requires converting the string first.
         */
        public static class SummaryBean {

            private String change_amount;
            private String coupon_money;
            private String dis_money;
            private String goods_money;
            private String money;
            /**
             * The only int in the summary; nothing here checks it against the size of the goods
             * list or the goods_number values.
             */
            private int num;
            /**
             * A String while GoodsBean.score is an int, so the string has to be parsed before the
             * two can be compared.
             */
            private String score_total;

            public String getChange_amount() {
                return change_amount;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public String getDis_money() {
                return dis_money;
            }

            public String getGoods_money() {
                return goods_money;
            }

            public String getMoney() {
                return money;
            }

            public int getNum() {
                return num;
            }

            public String getScore_total() {
                return score_total;
            }

            public void setChange_amount(String change_amount) {
                this.change_amount = change_amount;
            }

            public void setCoupon_money(String coupon_money) {
                this.coupon_money = coupon_money;
            }

            public void setDis_money(String dis_money) {
                this.dis_money = dis_money;
            }

            public void setGoods_money(String goods_money) {
                this.goods_money = goods_money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setScore_total(String score_total) {
                this.score_total = score_total;
            }
        }

        /**
         * Holds four strings; address here is one combined string, unlike the split fields of
         * MyAddressEntity.DataBean.
         */
        public static class UserBean {

            private String address;
            private String useravatar;
            private String username;
            private String usertel;

            public String getAddress() {
                return address;
            }

            public String getUseravatar() {
                return useravatar;
            }

            public String getUsername() {
                return username;
            }

            public String getUsertel() {
                return usertel;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setUseravatar(String useravatar) {
                this.useravatar = useravatar;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setUsertel(String usertel) {
                this.usertel = usertel;
            }
        }

        public static class GoodsBean {

            private String brand_name;
            private String goods_color;
            /**
             * A free-form string that nothing here parses.
             */
            private String goods_extra;
            private int goods_id;
            private String goods_img;
            private String goods_model;
            private String goods_name;
            /**
             * An int with no bound enforced here; it reads 0 when never set.
             */
            private int goods_number;
            /**
             * A double, so multiplying by goods_number can carry rounding noise, e.g. 0.1 * 3
             * evaluates to 0.30000000000000004 in Java.
             */
            private double goods_price;
            private int goods_status;
            private String goods_unit;
            /**
             * is_code and is_tui are per-item int flags; the order-level is_tui in DataBean is a
             * separate field.
             */
            private int is_code;
            private int is_tui;
            /**
             * An int per item, while the summary's score_total is a String.
             */
            private int score;

            public String getBrand_name() {
                return brand_name;
            }

            public String getGoods_color() {
                return goods_color;
            }

            public String getGoods_extra() {
                return goods_extra;
            }

            public int getGoods_id() {
                return goods_id;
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

            public int getGoods_status() {
                return goods_status;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public int getIs_code() {
                return is_code;
            }

            public int getIs_tui() {
                return is_tui;
            }

            public int getScore() {
                return score;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setGoods_color(String goods_color) {
                this.goods_color = goods_color;
            }

            public void setGoods_extra(String goods_extra) {
                this.goods_extra = goods_extra;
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

            public void setGoods_status(int goods_status) {
                this.goods_status = goods_status;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }

            public void setIs_code(int is_code) {
                this.is_code = is_code;
            }

            public void setIs_tui(int is_tui) {
                this.is_tui = is_tui;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        // One label/value line of the order info; field names follow the server's JSON keys
        public static class OrderBean {

            /**
             * Both fields can be null; rows keep the order in which the list was filled, since the
             * class has no other key to sort by.
             */
            private String n;
            private String v;

            public String getN() {
                return n;
            }

            public String getV() {
                return v;
            }

            public void setN(String n) {
                this.n = n;
            }

            public void setV(String v) {
                this.v = v;
            }
        }

        /**
         * Unlike GoodsBean, its price dgoods_price is a String and its id is gspe_id rather than
         * goods_id, so the two classes share no id field to match on.
         */
        public static class RecommendBean {

            private String dgoods_price;
            private String goods_img;
            private String goods_name;
            private int gspe_id;
            /**
             * Reads 0 when never set, the same as a real count of zero.
             */
            private int visit_count;

            public String getDgoods_price() {
                return dgoods_price;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGspe_id() {
                return gspe_id;
            }

            public int getVisit_count() {
                return visit_count;
            }

            public void setDgoods_price(String dgoods_price) {
                this.dgoods_price = dgoods_price;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGspe_id(int gspe_id) {
                this.gspe_id = gspe_id;
            }

            public void setVisit_count(int visit_count) {
                this.visit_count = visit_count;
            }
        }
    }
}
