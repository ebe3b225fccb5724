/*
 * Loads one page of an order's rent detail and passes it to MyOrderRentDetailView, whose own
 * progress indicator is hidden when the request completes.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcRentDetailEntity;

import rx.Subscription;

/**
 * 我的订单租金明细
 */
public class MyOrderRentDetailPresenter extends BasePresenter {

    private Context context;

    public MyOrderRentDetailPresenter(Context context, BaseView view) {
        super(context, view);
        this.context = contextRef.get();
    }

    /**
     * 获取租金明细
     */
    public void loadRentDetail(String access_token, int orderId, String contractId, int page) {
        // Sent with the "zujininfo" action and the page; doOnTerminate dismisses the shared
        // loading dialog on completion or error, while hideProgress follows onCompleted.
        Subscription subscription = ApiModel.getInstance().getYmzcRentDetail(access_token, orderId, "zujininfo", contractId, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcRentDetailEntity>() {
                    @Override
                    public void onNext(YmzcRentDetailEntity entity) {
                        ((MyOrderRentDetailView) view).showRentDetail(entity);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ((MyOrderRentDetailView) view).hideProgress();
                    }
                });
        addSubscription(subscription);
    }

}
