/*
 * Fetches a shop's details for shopId and passes them to ShopInfoView.showShopInfo. The default
 * loading indicator shows while the request runs and is dismissed on success or error, since
 * doOnTerminate covers both. A failed request gets only HttpFunc's default error handling; the
 * view receives no call.
 */
package com.bribeto.emall.module.shop.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ShopInfoEntity;

public class ShopInfoPresenter extends BasePresenter {
    public ShopInfoPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }


    public void loadShopInfo(int shopId, String md5) {
        addSubscription(ApiModel.getInstance().getShopInfo(shopId, md5)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ShopInfoEntity>() {
                    @Override
                    public void onNext(ShopInfoEntity shopInfoEntity) {
                        super.onNext(shopInfoEntity);
                        ((ShopInfoView) view).showShopInfo(shopInfoEntity);
                    }
                }));
    }
}
