/*
 * Wraps goods lines as rows for the sectioned list adapter of BaseRecyclerViewAdapterHelper: one
 * constructor makes a header row from text, the other an item row holding a GoodsBean.
 */
package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class EMallCreateProduceEntity extends SectionEntity<EMallCreateOrderEntity.DataBean.GoodsBean>{

    /**
     * Neither constructor sets this field; it stays null until setShopLogo runs.
     */
    private String shopLogo;

    public EMallCreateProduceEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public EMallCreateProduceEntity(EMallCreateOrderEntity.DataBean.GoodsBean goodsBean) {
        super(goodsBean);
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }
}
