/*
 * Turns search GoodsBean entries into rows of a sectioned list: the two-argument constructor
 * passes an isHeader flag and header text to SectionEntity, the other wraps one GoodsBean.
 */
package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SearchProductItem extends SectionEntity<SearchProductEntity.DataBeanX.DataBean.GoodsBean> {

    /**
     * Neither constructor sets shop_id or shop_logo, so they read 0 and null until the setters
     * run.
     */
    private int shop_id;
    private String shop_logo;

    public SearchProductItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SearchProductItem(SearchProductEntity.DataBeanX.DataBean.GoodsBean obj) {
        super(obj);
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }
}
