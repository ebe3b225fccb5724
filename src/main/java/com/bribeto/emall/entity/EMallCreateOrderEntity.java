/*
 * Holds an order response as a tree of plain mutable beans: an envelope with an int code, msg and
 * time text, and one DataBean payload. The payload carries shop fields, fees and counts, plus one
 * ActivityBean and one SummaryBean. It also holds a list of GoodsBean lines and a list of shipping
 * options, each of which can nest an address and further shipping beans. No method here computes,
 * validates or converts anything. Each setter stores its argument and each getter returns the
 * stored value, so nested beans and lists are shared by reference, not copied.
 */
package com.bribeto.emall.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Until setData() runs, getData() returns null, and getCode() returns 0 until setCode() runs, so a
 * caller cannot tell an unset code from an explicit zero.
 */
public class EMallCreateOrderEntity {

    private int code;
    private DataBean data;
    private String msg;
    /**
     * Kept as raw text and never parsed here, unlike start_time and end_time in ActivityBean,
     * which are long values.
     */
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean instance itself, so changes made through the result are seen by
     * this envelope too.
     */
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
     * The shop fields are single values, so one DataBean describes exactly one shop, alongside
     * that shop's goods, totals and shipping options.
     */
    public static class DataBean {

        private ActivityBean activity;
        /**
         * The fee and money fields here are doubles, while several money-like fields in the nested
         * beans are Strings, so combining them needs the strings converted first.
         */
        private double door_fee;
        private double door_invite_fee;
        private double invite_money;
        private int jifen_draw;
        private int jifen_give;
        private int ordertype;
        private int shopid;
        private String shoplogo;
        private String shopname;
        private SummaryBean summary;
        /**
         * Until their setters run, int and double fields read 0 and reference fields read null. In
         * particular, getGoods() and getShipping_type_list() can return null, so callers that
         * iterate them need a null check.
         */
        private List<GoodsBean> goods;
        private List<ShippingTypeListBean> shipping_type_list;

        public ActivityBean getActivity() {
            return activity;
        }

        public double getDoor_fee() {
            return door_fee;
        }

        public double getDoor_invite_fee() {
            return door_invite_fee;
        }

        public double getInvite_money() {
            return invite_money;
        }

        public int getJifen_draw() {
            return jifen_draw;
        }

        public int getJifen_give() {
            return jifen_give;
        }

        public int getOrdertype() {
            return ordertype;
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

        public SummaryBean getSummary() {
            return summary;
        }

        /**
         * Returns the stored list itself, so adding or removing items through the result changes
         * this DataBean's goods as well.
         */
        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<ShippingTypeListBean> getShipping_type_list() {
            return shipping_type_list;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public void setDoor_fee(double door_fee) {
            this.door_fee = door_fee;
        }

        public void setDoor_invite_fee(double door_invite_fee) {
            this.door_invite_fee = door_invite_fee;
        }

        public void setInvite_money(double invite_money) {
            this.invite_money = invite_money;
        }

        public void setJifen_draw(int jifen_draw) {
            this.jifen_draw = jifen_draw;
        }

        public void setJifen_give(int jifen_give) {
            this.jifen_give = jifen_give;
        }

        public void setOrdertype(int ordertype) {
            this.ordertype = ordertype;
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

        public void setSummary(SummaryBean summary) {
            this.summary = summary;
        }

        /**
         * Keeps the caller's list by reference; later changes the caller makes to that list show
         * up here.
         */
        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public void setShipping_type_list(List<ShippingTypeListBean> shipping_type_list) {
            this.shipping_type_list = shipping_type_list;
        }

        /**
         * Activity data tied to a single sku_id. Its price is text while start_time and end_time
         * are longs, and nothing here checks that start_time comes before end_time.
         */
        public static class ActivityBean {

            private int activity_id;
            /**
             * Stored as text, so it must be converted to a number before any arithmetic with
             * door_fee or the summary amounts.
             */
            private String activity_price;
            /**
             * Held as long, so values beyond the int range fit; this class fixes no unit for it.
             */
            private long start_time;
            private long end_time;
            private String title;
            private String type;
            private int sku_id;
            private int astatus;
            /**
             * One raw string; any structure inside it has to be parsed by whoever reads it.
             */
            private String type_params;

            public int getActivity_id() {
                return activity_id;
            }

            public String getActivity_price() {
                return activity_price;
            }

            public long getStart_time() {
                return start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public int getSku_id() {
                return sku_id;
            }

            public int getAstatus() {
                return astatus;
            }

            public String getType_params() {
                return type_params;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public void setActivity_price(String activity_price) {
                this.activity_price = activity_price;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            public void setAstatus(int astatus) {
                this.astatus = astatus;
            }

            public void setType_params(String type_params) {
                this.type_params = type_params;
            }
        }

        /**
         * Holds totals. Nothing here computes money from goods_money, couponmoney or jifen_money;
         * each field holds only what its setter received, and the mix of double and String types
         * means any derivation needs conversions.
         */
        public static class SummaryBean {

            private double goods_money;
            private int num;
            /**
             * Reads 0 when never set, which looks the same as an explicit coupon_id of 0.
             */
            private int coupon_id;
            private int jifen;
            private String couponmoney;
            private String jifen_money;
            /**
             * Stored as double, so sums built from it carry binary rounding; for example, 0.1 +
             * 0.2 yields 0.30000000000000004 rather than 0.3.
             */
            private double money;

            public double getGoods_money() {
                return goods_money;
            }

            public int getNum() {
                return num;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public int getJifen() {
                return jifen;
            }

            public String getCouponmoney() {
                return couponmoney;
            }

            public String getJifen_money() {
                return jifen_money;
            }

            public double getMoney() {
                return money;
            }

            public void setGoods_money(double goods_money) {
                this.goods_money = goods_money;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setJifen(int jifen) {
                this.jifen = jifen;
            }

            public void setCouponmoney(String couponmoney) {
                this.couponmoney = couponmoney;
            }

            public void setJifen_money(String jifen_money) {
                this.jifen_money = jifen_money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }

        /**
         * One goods line. The ids and the quantity goods_number are ints, while goods_price and
         * market_price are text. A line total therefore needs the price parsed first: goods_price
         * "12.50" with goods_number 3 gives 12.5 × 3 = 37.5.
         */
        public static class GoodsBean {

            private int goods_id;
            private int sku_id;
            private String spe_str;
            private int rec_id;
            private String goods_name;
            private String goods_price;
            /**
             * The setter accepts any int, including 0 or negative values; nothing here bounds the
             * quantity.
             */
            private int goods_number;
            private String goods_img;
            private String goods_color;
            private String market_price;
            private String goods_unit;

            public int getGoods_id() {
                return goods_id;
            }

            public int getSku_id() {
                return sku_id;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public int getRec_id() {
                return rec_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_color() {
                return goods_color;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            public void setSpe_str(String spe_str) {
                this.spe_str = spe_str;
            }

            public void setRec_id(int rec_id) {
                this.rec_id = rec_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_number(int goods_number) {
                this.goods_number = goods_number;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setGoods_color(String goods_color) {
                this.goods_color = goods_color;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }
        }

        /**
         * One entry of shipping_type_list, keyed by the int shipping_type, with its own name and
         * shipping_money. It can hold a ShippingAddressBean, and it holds EMallShippingDidsBean
         * values both as a list and as a single shipping_dinfo.
         */
        public static class ShippingTypeListBean {

            private String name;
            private ShippingAddressBean shipping_address;
            /**
             * Declared as ArrayList rather than List, unlike goods in DataBean, so
             * setShipping_dids accepts only ArrayList instances or null.
             */
            private ArrayList<EMallShippingDidsBean> shipping_dids;
            /**
             * Held separately from shipping_dids; nothing here requires it to be one of that
             * list's elements.
             */
            private EMallShippingDidsBean shipping_dinfo;
            /**
             * A plain int that this class does not restrict to any set of values.
             */
            private int shipping_type;
            private double shipping_money;

            public String getName() {
                return name;
            }

            public ShippingAddressBean getShipping_address() {
                return shipping_address;
            }

            public ArrayList<EMallShippingDidsBean> getShipping_dids() {
                return shipping_dids;
            }

            public EMallShippingDidsBean getShipping_dinfo() {
                return shipping_dinfo;
            }

            public int getShipping_type() {
                return shipping_type;
            }

            public double getShipping_money() {
                return shipping_money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShipping_address(ShippingAddressBean shipping_address) {
                this.shipping_address = shipping_address;
            }

            public void setShipping_dids(ArrayList<EMallShippingDidsBean> shipping_dids) {
                this.shipping_dids = shipping_dids;
            }

            public void setShipping_dinfo(EMallShippingDidsBean shipping_dinfo) {
                this.shipping_dinfo = shipping_dinfo;
            }

            public void setShipping_type(int shipping_type) {
                this.shipping_type = shipping_type;
            }

            public void setShipping_money(double shipping_money) {
                this.shipping_money = shipping_money;
            }

            /**
             * Address record nested in a shipping option, with province, city, county and address
             * as separate strings and addtime as a long; err_msg is one more text slot that no
             * logic here fills.
             */
            public static class ShippingAddressBean {

                private int id;
                private int kid;
                private String username;
                private String tel;
                private String province;
                private String city;
                private String county;
                private String address;
                private int type;
                /**
                 * An int rather than a boolean, so readers test it against a number.
                 */
                private int is_default;
                private long addtime;
                private String err_msg;

                public int getId() {
                    return id;
                }

                public int getKid() {
                    return kid;
                }

                public String getUsername() {
                    return username;
                }

                public String getTel() {
                    return tel;
                }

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

                public int getType() {
                    return type;
                }

                public int getIs_default() {
                    return is_default;
                }

                public long getAddtime() {
                    return addtime;
                }

                public String getErr_msg() {
                    return err_msg;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setKid(int kid) {
                    this.kid = kid;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setTel(String tel) {
                    this.tel = tel;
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

                public void setType(int type) {
                    this.type = type;
                }

                public void setIs_default(int is_default) {
                    this.is_default = is_default;
                }

                public void setAddtime(long addtime) {
                    this.addtime = addtime;
                }

                public void setErr_msg(String err_msg) {
                    this.err_msg = err_msg;
                }
            }
        }
    }
}
