/*
 * A flat row for a multi-type list adapter: one class covers day headers, shops and goods, and
 * itemType decides which of its fields matter while the rest stay null or 0.
 */
package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the browsing history list, built on the client: type 1 is a day header (accessTime), 2
 * a shop (shop_*), 3 a goods row (bean).
 */
public class AccessTraceItem implements MultiItemEntity {

    /**
     * Expected to be 1, 2 or 3 by the scheme above; getItemType hands it to the MultiItemEntity
     * adapter to pick the row layout, and it stays 0 until setItemType is called.
     */
    private int itemType;
    private String accessTime;
    private int shop_id;
    private String shop_name;
    private String shop_logo;
    private String shop_time;
    /**
     * setBean stores the given reference rather than a copy, so a change made through
     * AccessTraceEntity's object shows here too.
     */
    private AccessTraceEntity.DataBean.ListBean.ItemsBean.VisitgoodsBean bean;

    public int getItemType() {
        return itemType;
    }

    public String getAccessTime() {
        return accessTime;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_time() {
        return shop_time;
    }

    public AccessTraceEntity.DataBean.ListBean.ItemsBean.VisitgoodsBean getBean() {
        return bean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setAccessTime(String accessTime) {
        this.accessTime = accessTime;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_time(String shop_time) {
        this.shop_time = shop_time;
    }

    public void setBean(AccessTraceEntity.DataBean.ListBean.ItemsBean.VisitgoodsBean bean) {
        this.bean = bean;
    }
}
