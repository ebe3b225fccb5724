/*
 * A flat row that an adapter from the BaseRecyclerViewAdapterHelper library can show, since
 * getItemType from MultiItemEntity picks the row layout. One class holds the fields of all three
 * row kinds. On any row, only the fields of its own kind are meaningful, and the others keep their
 * defaults.
 */
package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the flattened order list, built on the client from one order: type 0 the shop header
 * (status, shopName, shoplogo), 1 a goods row, 2 the order footer (money, totalnum). order_id is
 * set on every row so a tap opens the order.
 */
public class MyOrdersItem implements MultiItemEntity {

    /**
     * Returned by getItemType and left at 0 if setItemType is never called, so a row built without
     * it is taken for the header kind.
     */
    private int itemType;
    private int order_id;
    private String status;
    private String shopName;
    private String shoplogo;
    private String goods_img;
    private String goods_color;
    private String goods_name;
    /**
     * goods_price is a String while money is a double, so adding prices to check a footer total
     * needs parsing first.
     */
    private String goods_price;
    private int goods_number;
    private String brand_name;
    /**
     * A double, so sums of prices can carry binary rounding error, such as 0.1 + 0.2 giving
     * 0.30000000000000004. Format it before showing it.
     */
    private double money;
    /**
     * totalnum is whatever the row builder sets. Nothing here sums goods_number across the goods
     * rows.
     */
    private int totalnum;

    public int getItemType() {
        return itemType;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShoplogo() {
        return shoplogo;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_color() {
        return goods_color;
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

    public String getBrand_name() {
        return brand_name;
    }

    public double getMoney() {
        return money;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShoplogo(String shoplogo) {
        this.shoplogo = shoplogo;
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

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_number(int goods_number) {
        this.goods_number = goods_number;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }
}
