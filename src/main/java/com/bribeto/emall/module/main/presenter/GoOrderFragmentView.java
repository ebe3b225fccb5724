/*
 * Callbacks that receive product attribute data and the refreshed cart after an add.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ProductAttrEntity;
import com.bribeto.emall.entity.ShoppingCarEntity;

public interface GoOrderFragmentView extends BaseView {

    void showProductAttr(ProductAttrEntity productAttrEntity);
    void showCartAdded(ShoppingCarEntity shoppingCarEntity);
}
