/*
 * Loads a shop's material for shopId for a screen that also has a refresh state. The default
 * loading indicator wraps the request. On success, finishRefresh is called before showShopMater.
 * On failure, finishRefresh is called with no data callback. The refresh state therefore ends
 * whenever an item or an error arrives.
 */
package com.bribeto.emall.module.shop.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ShopMaterEntity;
import com.bribeto.emall.utils.LogUtil;

public class ShopMaterPresenter extends BasePresenter {
    public ShopMaterPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    public void loadShopMater(int shopId, String md5) {
        addSubscription(ApiModel.getInstance().getShopMaterial(shopId, md5)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ShopMaterEntity>() {
                    @Override
                    public void onNext(ShopMaterEntity shopMaterEntity) {
                        super.onNext(shopMaterEntity);
                        ((ShopMaterView) view).finishRefresh();
                        ((ShopMaterView) view).showShopMater(shopMaterEntity);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion only writes a log entry. finishRefresh is called only from
                        // onNext and onError, so a stream that completes without an item leaves
                        // the view's refresh state unchanged.
                        LogUtil.logError("刷新","onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure still ends the refresh after HttpFunc's own handling;
                        // showShopMater is not called.
                        super.onError(e);
                        ((ShopMaterView) view).finishRefresh();
                    }
                }));
    }
}
