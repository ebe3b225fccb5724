/*
 * Receives the shop details loaded by ShopInfoPresenter.loadShopInfo.
 */
package com.bribeto.emall.module.shop.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ShopInfoEntity;

public interface ShopInfoView extends BaseView {
    void showShopInfo(ShopInfoEntity shopInfo);
}
