/*
 * Receives product detail and cart contents from ProductInfoPresenter. showCartResult also
 * receives the cart reloaded after an add.
 */
package com.bribeto.emall.module.shop.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ProductInfoEntity;
import com.bribeto.emall.entity.ShoppingCarEntity;

public interface ProductInfoView extends BaseView {
    void showProductInfo(ProductInfoEntity product);

    void showCartResult(ShoppingCarEntity shoppingCarEntity);
}
