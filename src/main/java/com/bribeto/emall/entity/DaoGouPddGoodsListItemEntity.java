/*
 * Holds one goods entry as a plain bean. Each field has a getter that returns it and a setter that
 * replaces it, with no checks or conversions, and the nested ZhuanInfoBean carries the show_txt
 * and show_type for the goods. The hot-selling rank, home, search and special entities in this
 * package keep their goods as lists of this type, so a change to its fields reaches each of those
 * responses.
 */
package com.bribeto.emall.entity;

import java.io.Serializable;

/**
 * One goods of the shopping-guide lists (Pinduoduo, Taobao, JD...). Serializable, as the goods
 * detail keeps a list of them.
 */
public class DaoGouPddGoodsListItemEntity implements Serializable {

    private String goods_id;
    private String platform;
    /**
     * Must stay Serializable along with its own field types. If ZhuanInfoBean stopped implementing
     * Serializable, writing this entity with Java serialization would throw
     * NotSerializableException whenever zhuan_info is non-null.
     */
    private ZhuanInfoBean zhuan_info;
    private String shop_name;
    /**
     * An int, so it reads 0 when never set. coupon_money is independent of it, and nothing here
     * keeps the two in step.
     */
    private int has_coupon;
    private String coupon_money;
    private String sales_tip;
    /**
     * goods_price and end_price are strings, so sorting or comparing by price needs parsing first.
     * Compared as text, "9.9" sorts after "19.9".
     */
    private String goods_price;
    private String end_price;
    private String goods_name;
    private String platform_img;
    private String goods_img;

    public String getGoods_id() {
        return goods_id;
    }

    public String getPlatform() {
        return platform;
    }

    public ZhuanInfoBean getZhuan_info() {
        return zhuan_info;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getHas_coupon() {
        return has_coupon;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getSales_tip() {
        return sales_tip;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getEnd_price() {
        return end_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPlatform_img() {
        return platform_img;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setZhuan_info(ZhuanInfoBean zhuan_info) {
        this.zhuan_info = zhuan_info;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setHas_coupon(int has_coupon) {
        this.has_coupon = has_coupon;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public void setSales_tip(String sales_tip) {
        this.sales_tip = sales_tip;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setPlatform_img(String platform_img) {
        this.platform_img = platform_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    /**
     * What the user earns on this goods: show_type picks the style, show_txt the text.
     */
    public static class ZhuanInfoBean implements Serializable {

        private String show_txt;
        /**
         * When never set, show_type is 0, which callers cannot tell apart from an explicit 0.
         */
        private int show_type;

        public String getShow_txt() {
            return show_txt;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setShow_txt(String show_txt) {
            this.show_txt = show_txt;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }
    }
}
