/*
 * Holds one order's detail reply: code, msg and time around a DataBean whose parts each hold one
 * group of facts. Scalar facts (order_sn, the status texts, shipping_type, order_status,
 * is_daigou) sit directly on DataBean. Amounts go in SummaryBean, the labelled lines in OrderBean,
 * and delivery in ExpressBean with two nested beans; the receiver is in UserBean and the shop in
 * ShopBean. The goods list reuses the separate EMallOrderDetailGoodsEntity type rather than a
 * nested bean. Only getters and setters exist, with no checks or copying.
 */
package com.bribeto.emall.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One shop order: status, goods, the n/v lines of order facts, delivery (express: courier, door
 * delivery or pick-up code), address, amounts and recommended goods.
 */
public class EMallMyOrderDetailEntity {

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
         * is_daigou, shipping_type and order_status are ints whose values are not interpreted
         * here; a reply that omits one leaves 0, which cannot be told apart from a sent 0.
         */
        private int is_daigou;
        /**
         * order_sn, status_txt and status_tip are Strings kept as sent and are not derived from
         * order_status here.
         */
        private String order_sn;
        private String status_txt;
        private String status_tip;
        /**
         * summary, shop, express and user are single objects, and each is null when the reply
         * lacks it, so a call such as getExpress().getNo() needs a null check first.
         */
        private SummaryBean summary;
        /**
         * The lines keep the order of the list as given; each entry is just two Strings.
         */
        private List<OrderBean> order;
        /**
         * An ArrayList, as the comment screen gets it as a Serializable.
         */
        private ArrayList<EMallOrderDetailGoodsEntity> goods;
        private ShopBean shop;
        private ExpressBean express;
        /**
         * shipping_type sits beside express, but nothing here links them; the express bean is kept
         * whatever its value.
         */
        private int shipping_type;
        private int order_status;
        private UserBean user;
        /**
         * Recommended goods use this file's own RecommendBean, a different type from the
         * recommendation items of other entities in this package.
         */
        private List<RecommendBean> recommend;

        public int getIs_daigou() {
            return is_daigou;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public String getStatus_tip() {
            return status_tip;
        }

        public SummaryBean getSummary() {
            return summary;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        /**
         * Returns the stored ArrayList itself, so ratings or photos later written onto its items
         * stay visible through this DataBean.
         */
        public ArrayList<EMallOrderDetailGoodsEntity> getGoods() {
            return goods;
        }

        public ShopBean getShop() {
            return shop;
        }

        public ExpressBean getExpress() {
            return express;
        }

        public int getShipping_type() {
            return shipping_type;
        }

        public int getOrder_status() {
            return order_status;
        }

        public UserBean getUser() {
            return user;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setIs_daigou(int is_daigou) {
            this.is_daigou = is_daigou;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }

        public void setStatus_tip(String status_tip) {
            this.status_tip = status_tip;
        }

        public void setSummary(SummaryBean summary) {
            this.summary = summary;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public void setGoods(ArrayList<EMallOrderDetailGoodsEntity> goods) {
            this.goods = goods;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public void setExpress(ExpressBean express) {
            this.express = express;
        }

        public void setShipping_type(int shipping_type) {
            this.shipping_type = shipping_type;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * Delivery details in one bean: name and no as text, kuaidi a single KuaidiBean rather
         * than a list, door_info a DoorInfoBean, and tihuo_qrcode and coordinate as plain Strings.
         * Which of them the reply fills is not decided here, so each may be null.
         */
        public static class ExpressBean {

            /**
             * name and no are Strings, so a number with leading zeros, such as "0012", keeps them.
             */
            private String name;
            private String no;
            private KuaidiBean kuaidi;
            private DoorInfoBean door_info;
            private String tihuo_qrcode;
            /**
             * A single String; any splitting into numbers is left to the caller, and this class
             * does not check its format.
             */
            private String coordinate;

            public String getName() {
                return name;
            }

            public String getNo() {
                return no;
            }

            public KuaidiBean getKuaidi() {
                return kuaidi;
            }

            public DoorInfoBean getDoor_info() {
                return door_info;
            }

            public String getTihuo_qrcode() {
                return tihuo_qrcode;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public void setKuaidi(KuaidiBean kuaidi) {
                this.kuaidi = kuaidi;
            }

            public void setDoor_info(DoorInfoBean door_info) {
                this.door_info = door_info;
            }

            public void setTihuo_qrcode(String tihuo_qrcode) {
                this.tihuo_qrcode = tihuo_qrcode;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }

            /**
             * Three Strings kept exactly as received; nothing here checks js_mobile's format or
             * whether any of them is empty.
             */
            public static class DoorInfoBean {

                private String js_mobile;
                private String dept_name;
                private String js_name;

                public String getJs_mobile() {
                    return js_mobile;
                }

                public String getDept_name() {
                    return dept_name;
                }

                public String getJs_name() {
                    return js_name;
                }

                public void setJs_mobile(String js_mobile) {
                    this.js_mobile = js_mobile;
                }

                public void setDept_name(String dept_name) {
                    this.dept_name = dept_name;
                }

                public void setJs_name(String js_name) {
                    this.js_name = js_name;
                }
            }

            /**
             * Holds one entry, ftime and context, both Strings; ftime is not parsed into a date
             * here.
             */
            public static class KuaidiBean {

                private String ftime;
                private String context;

                public String getFtime() {
                    return ftime;
                }

                public String getContext() {
                    return context;
                }

                public void setFtime(String ftime) {
                    this.ftime = ftime;
                }

                public void setContext(String context) {
                    this.context = context;
                }
            }
        }

        /**
         * Each entry pairs two Strings, n and v, and nothing ties it to a fixed set of labels, so
         * the list may hold any number of entries.
         */
        public static class OrderBean {

            private String v;
            private String n;

            /**
             * The getter and setter pairs for v and n simply store and return the Strings, with no
             * trimming.
             */
            public String getV() {
                return v;
            }

            public String getN() {
                return n;
            }

            public void setV(String v) {
                this.v = v;
            }

            public void setN(String n) {
                this.n = n;
            }
        }

        /**
         * Four Strings per goods. dgoods_price is text, and goods_id is a String here while
         * EMallOrderDetailGoodsEntity keeps goods_id as an int, so comparing the two needs a
         * conversion; for example, Integer.parseInt("12") == 12.
         */
        public static class RecommendBean {

            private String goods_id;
            private String dgoods_price;
            private String goods_name;
            private String goods_img;

            public String getGoods_id() {
                return goods_id;
            }

            public String getDgoods_price() {
                return dgoods_price;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setDgoods_price(String dgoods_price) {
                this.dgoods_price = dgoods_price;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }
        }

        /**
         * shopid is the only int here; the name, logo and phone are Strings kept as sent.
         */
        public static class ShopBean {

            private String shopname;
            private String shoplogo;
            private String shoptel;
            /**
             * 0 until set, so a missing shopid is indistinguishable from a shop with id 0.
             */
            private int shopid;

            public String getShopname() {
                return shopname;
            }

            public String getShoplogo() {
                return shoplogo;
            }

            public String getShoptel() {
                return shoptel;
            }

            public int getShopid() {
                return shopid;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public void setShoplogo(String shoplogo) {
                this.shoplogo = shoplogo;
            }

            public void setShoptel(String shoptel) {
                this.shoptel = shoptel;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }
        }

        /**
         * All seven amounts are Strings, so adding goods_money, postage and door_fee or
         * subtracting coupon_money needs each one parsed first. For example, "10.00" becomes 10.0
         * through Double.parseDouble, which throws on null or on text that is not a number.
         */
        public static class SummaryBean {

            private String money;
            private String goods_money;
            private String door_fee;
            private String postage;
            private String coupon_money;
            /**
             * score_use and score_total are also Strings, so checking one against the other needs
             * a parsed comparison.
             */
            private String score_use;
            private String score_total;

            public String getMoney() {
                return money;
            }

            public String getGoods_money() {
                return goods_money;
            }

            public String getDoor_fee() {
                return door_fee;
            }

            public String getPostage() {
                return postage;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public String getScore_use() {
                return score_use;
            }

            public String getScore_total() {
                return score_total;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setGoods_money(String goods_money) {
                this.goods_money = goods_money;
            }

            public void setDoor_fee(String door_fee) {
                this.door_fee = door_fee;
            }

            public void setPostage(String postage) {
                this.postage = postage;
            }

            public void setCoupon_money(String coupon_money) {
                this.coupon_money = coupon_money;
            }

            public void setScore_use(String score_use) {
                this.score_use = score_use;
            }

            public void setScore_total(String score_total) {
                this.score_total = score_total;
            }
        }

        /**
         * The receiver as three Strings; address is a single String rather than separate parts.
         */
        public static class UserBean {

            private String username;
            private String usertel;
            private String address;

            public String getUsername() {
                return username;
            }

            public String getUsertel() {
                return usertel;
            }

            public String getAddress() {
                return address;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setUsertel(String usertel) {
                this.usertel = usertel;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
