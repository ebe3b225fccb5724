/*
 * Receives recommended products from ShopRecommendsPresenter, or a notice that loading them
 * failed.
 */
package com.bribeto.emall.module.shop.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AllProductEntity;

public interface ShopRecommendsView extends BaseView {
    void showRecommends(AllProductEntity products);

    void showLoadError();
}
