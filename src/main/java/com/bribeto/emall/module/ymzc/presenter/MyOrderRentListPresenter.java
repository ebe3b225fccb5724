/*
 * Loads an order's rent plan and its credit payment info and forwards each to MyOrderRentListView.
 * Both requests run under the shared loading dialog; the rent plan request also stops the view's
 * own indicator, and the credit request echoes the requested type back with its result.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcCreditRentPayInfo;
import com.bribeto.emall.entity.YmzcRentListEntity;

import rx.Subscription;

/**
 * 我的订单租金计划列表
 */
public class MyOrderRentListPresenter extends BasePresenter {

    private Context context;

    public MyOrderRentListPresenter(Context context, BaseView view) {
        super(context, view);
        this.context = contextRef.get();
    }

    /**
     * 获取租金计划列表
     */
    public void loadRentList(String access_token, int orderId, String contractId) {
        // Fetches the rent plan under the "listzujin" action. The view's own progress indicator is
        // stopped in onCompleted or onError.
        Subscription subscription = ApiModel.getInstance().getRentList(access_token, orderId, "listzujin", contractId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcRentListEntity>() {
                    @Override
                    public void onNext(YmzcRentListEntity entity) {
                        ((MyOrderRentListView) view).showRentList(entity);
                    }

                    @Override
                    public void onCompleted() {
                        // super runs before hideProgress in both terminal callbacks, so HttpFunc
                        // handles the end of the stream first.
                        super.onCompleted();
                        ((MyOrderRentListView) view).hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((MyOrderRentListView) view).hideProgress();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取信用付的支付信息
     */
    public void loadCreditPayInfo(String access_token, int orderId, String contractId, int type, int page) {
        // Uses the "xyinfo" action with type and page; type is captured by the callback and passed
        // back with the result, so the view can tell which kind arrived when requests overlap.
        Subscription subscription = ApiModel.getInstance().getCreditRentPay(access_token, orderId, "xyinfo", contractId, type, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcCreditRentPayInfo>() {
                    @Override
                    public void onNext(YmzcCreditRentPayInfo entity) {
                        ((MyOrderRentListView) view).showCreditPayInfo(entity, type);
                    }
                });
        addSubscription(subscription);
    }

}
