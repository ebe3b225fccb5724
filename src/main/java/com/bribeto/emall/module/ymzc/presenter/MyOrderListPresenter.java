/*
 * Loads pages of the user's order list filtered by order state and hands each to MyOrderListView.
 * loadOrderList wraps the request in the shared loading dialog, while refreshOrderList sends it
 * without that dialog and calls hideProgress when it ends. Both paths deliver results through the
 * same showOrderList callback.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyOrderListEntity;

import rx.Subscription;

/**
 * 我的订单列表
 */
public class MyOrderListPresenter extends BasePresenter {

    public MyOrderListPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取订单列表
     */
    public void loadOrderList(String access_token, int page, int orderState) {
        // page and orderState go to getMyOrderList unchanged; each successful response is passed
        // whole to showOrderList.
        Subscription subscription = ApiModel.getInstance().getMyOrderList(access_token, page, orderState)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<MyOrderListEntity>() {
                    @Override
                    public void onNext(MyOrderListEntity entity) {
                        super.onNext(entity);
                        ((MyOrderListView) view).showOrderList(entity);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 刷新订单列表，不显示加载框
     */
    public void refreshOrderList(String access_token, int page, int orderState) {
        // Same request as loadOrderList but without showDefaultLoading. The view's own progress
        // indicator is stopped in onCompleted or onError instead.
        Subscription subscription = ApiModel.getInstance().getMyOrderList(access_token, page, orderState)
                .subscribe(new HttpFunc<MyOrderListEntity>() {
                    @Override
                    public void onNext(MyOrderListEntity entity) {
                        super.onNext(entity);
                        ((MyOrderListView) view).showOrderList(entity);
                    }

                    @Override
                    public void onCompleted() {
                        // super runs first in both terminal callbacks, so HttpFunc handles the end
                        // of the stream before the view's indicator is hidden.
                        super.onCompleted();
                        ((MyOrderListView) view).hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((MyOrderListView) view).hideProgress();
                    }
                });
        addSubscription(subscription);
    }

}
