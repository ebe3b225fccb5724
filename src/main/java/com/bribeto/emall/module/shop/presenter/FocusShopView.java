/*
 * Receives the page of followed shops loaded by FocusShopPresenter.
 */
package com.bribeto.emall.module.shop.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.FocusShopEntity;

public interface FocusShopView extends BaseView {
    void showFocusShop(FocusShopEntity shop);
}
