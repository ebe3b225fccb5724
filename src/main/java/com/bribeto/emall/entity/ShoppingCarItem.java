/*
 * Builds sectioned-list rows for the cart: the two-argument constructor passes an isHeader flag
 * and header text to SectionEntity, the other wraps one GoodsBean.
 */
package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ShoppingCarItem extends SectionEntity<ShoppingCarEntity.DataBean.ListBean.GoodsBean> {

    /**
     * Starts false and is not derived from the wrapped GoodsBean's check; each flag must be set on
     * its own.
     */
    private boolean sectionCheck;

    public ShoppingCarItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShoppingCarItem(ShoppingCarEntity.DataBean.ListBean.GoodsBean shoppingCar) {
        super(shoppingCar);
    }

    public boolean isSectionCheck() {
        return sectionCheck;
    }

    public void setSectionCheck(boolean sectionCheck) {
        this.sectionCheck = sectionCheck;
    }

}
