/*
 * A plain goods card reused by list replies, such as the items in EMallCommGoodsListEntity's page
 * data. Every field, including the id, price, sales count and rating, is a String. Nothing is
 * parsed here, so any numeric sorting or arithmetic needs the caller to convert first.
 */
package com.bribeto.emall.entity;

/**
 * A goods card shared by the mall lists (shop, category, search, recommendations).
 */
public class EMallCommGoodsBean {

    private String goods_id;
    private String goods_img;
    private String goods_name;
    /**
     * The price is held as text, so sorting cards by this string compares characters, and "10"
     * comes before "9".
     */
    private String dgoods_price;
    private String sell_count;
    /**
     * haoping is kept as given, with no range check or formatting.
     */
    private String haoping;
    private String recommend_str;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getDgoods_price() {
        return dgoods_price;
    }

    public String getSell_count() {
        return sell_count;
    }

    public String getHaoping() {
        return haoping;
    }

    public String getRecommend_str() {
        return recommend_str;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setDgoods_price(String dgoods_price) {
        this.dgoods_price = dgoods_price;
    }

    public void setSell_count(String sell_count) {
        this.sell_count = sell_count;
    }

    public void setHaoping(String haoping) {
        this.haoping = haoping;
    }

    public void setRecommend_str(String recommend_str) {
        this.recommend_str = recommend_str;
    }
}
