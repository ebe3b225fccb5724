/*
 * Implements MultiItemEntity, whose getItemType tells a multi-type list adapter which row layout
 * to use. One flat class carries the fields of all three row types, so for any item only the
 * fields of its own type mean something and the rest stay null, 0 or false.
 */
package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A row of the home content feed: type 1 a goods card, 2 a section title, 3 a member shop with a
 * goods image grid.
 */
public class ContentEntity implements MultiItemEntity {

    /**
     * Set through setItemType; nothing limits it to 1–3, and a value with no matching layout is
     * passed on unchanged.
     */
    private int itemType;
    private String goods_name;
    private int visit_count;
    /**
     * A double price; formatting it with a fixed number of decimals is left to the caller, e.g.
     * 9.9 is not turned into 9.90 here.
     */
    private double dgoods_price;
    private String goods_img;
    private String title;
    private String name;
    private String logo;
    private boolean join;
    /**
     * For shop rows, whose image grid reads goods_img from each entry; null on goods and title
     * rows unless set.
     */
    private List<ContentGoodsListBean> goods_list;

    public int getItemType() {
        return itemType;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getVisit_count() {
        return visit_count;
    }

    public double getDgoods_price() {
        return dgoods_price;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isJoin() {
        return join;
    }

    public List<ContentGoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setVisit_count(int visit_count) {
        this.visit_count = visit_count;
    }

    public void setDgoods_price(double dgoods_price) {
        this.dgoods_price = dgoods_price;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public void setGoods_list(List<ContentGoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class ContentGoodsListBean {

        private String goods_img;

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }
    }
}
