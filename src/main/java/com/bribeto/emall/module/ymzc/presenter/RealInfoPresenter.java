/*
 * Fetches real-time information for one order and shows it in RealInfoView, wrapped in the shared
 * loading dialog.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.IndexRentMyEntity;

import rx.Subscription;

/**
 * 订单租车实时信息
 */
public class RealInfoPresenter extends BasePresenter {


    public RealInfoPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取实时车辆信息
     */
    public void loadRealInfo(String access_token, int orderId) {
        // Only the token and orderId come from the caller; a successful response is passed whole
        // to showRealInfo.
        Subscription subscription = ApiModel.getInstance().getIndexRentMy(access_token, orderId, "")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<IndexRentMyEntity>() {
                    @Override
                    public void onNext(IndexRentMyEntity entity) {
                        ((RealInfoView) view).showRealInfo(entity);
                    }
                });
        addSubscription(subscription);
    }
}
