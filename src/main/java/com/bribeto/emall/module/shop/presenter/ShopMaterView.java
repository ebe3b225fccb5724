/*
 * Receives shop material and the signal to end a refresh from ShopMaterPresenter.
 */
package com.bribeto.emall.module.shop.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ShopMaterEntity;

public interface ShopMaterView extends BaseView {
    void showShopMater(ShopMaterEntity material);

    void finishRefresh();
}
