/*
 * Models a response whose data bundles three lists for one screen: banner images; goods with a
 * name, price text, day count, image and id; and orders with phone, codes, term, dates, a flag and
 * a status. Each nested bean is a flat holder whose getters return fields and whose setters
 * overwrite them, with no checks, copying or derived values. The lists are held by reference, so a
 * list that is passed to a setter and then changed is seen changed through the getter.
 */
package com.bribeto.emall.entity;

import java.util.List;

/**
 * Home of the rental module: banners, products and the user's orders.
 */
public class YmzcIndexEntity {

    /**
     * A primitive int, so a response lacking it leaves 0 rather than null, while the object and
     * list fields start as null.
     */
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
         * Each of these lists is null until set and may also be empty, and get(0) on an empty one
         * throws IndexOutOfBoundsException.
         */
        private List<BannerBean> banner;
        private List<GoodsBean> goods;
        private List<OrderBean> order;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class BannerBean {

            /**
             * An image reference stored as given, with no format check.
             */
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class GoodsBean {

            private String goods_name;
            /**
             * The price is held as a string, so it keeps whatever digits and decimals were set;
             * for example, "99.00" stays "99.00" rather than becoming 99.0.
             */
            private String money;
            /**
             * A whole number of days; int allows negatives, and nothing here rejects them.
             */
            private int day;
            private String goods_img;
            /**
             * An int identifier that is 0 when not set, so an id of 0 cannot be told apart from an
             * absent one.
             */
            private int id;

            public String getGoods_name() {
                return goods_name;
            }

            public String getMoney() {
                return money;
            }

            public int getDay() {
                return day;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public int getId() {
                return id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        public static class OrderBean {

            private String tel;
            /**
             * thcode, order_sn, spe_str, zuqi and dq_time are plain strings with no parsing, so
             * any date or number they carry stays text.
             */
            private String thcode;
            private String order_sn;
            private String spe_str;
            private String zuqi;
            private String dq_time;
            private String goods_name;
            /**
             * A plain int flag that nothing here limits to 0 or 1; it is stored apart from yq_tip,
             * which can be null whatever is_yq holds.
             */
            private int is_yq;
            private String yq_tip;
            /**
             * A numeric status with no range check, and the class defines no constants for its
             * values.
             */
            private int order_status;

            public String getTel() {
                return tel;
            }

            public String getThcode() {
                return thcode;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getSpe_str() {
                return spe_str;
            }

            public String getZuqi() {
                return zuqi;
            }

            public String getDq_time() {
                return dq_time;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getIs_yq() {
                return is_yq;
            }

            public String getYq_tip() {
                return yq_tip;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setThcode(String thcode) {
                this.thcode = thcode;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setSpe_str(String spe_str) {
                this.spe_str = spe_str;
            }

            public void setZuqi(String zuqi) {
                this.zuqi = zuqi;
            }

            public void setDq_time(String dq_time) {
                this.dq_time = dq_time;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setIs_yq(int is_yq) {
                this.is_yq = is_yq;
            }

            public void setYq_tip(String yq_tip) {
                this.yq_tip = yq_tip;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }
        }
    }
}
