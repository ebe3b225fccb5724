/*
 * Fetches pages of the user's orders for a MyOrdersView, either by status alone or by status plus
 * keywords. Both calls show a loading indicator while the request runs and pass the reply to
 * showOrders, so the view's own page counter decides whether the rows are replaced or extended.
 */
package com.bribeto.emall.module.order.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyOrdersEntity;

public class MyOrdersPresenter extends BasePresenter {

    public MyOrdersPresenter(Context mContext, BaseView baseView) {
        super(mContext, baseView);
    }

    public void loadOrders(String uid, String order_status, int page) {
        addSubscription(ApiModel.getInstance().getMyOrders(uid, order_status, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<MyOrdersEntity>() {
                    @Override
                    public void onNext(MyOrdersEntity data) {
                        super.onNext(data);
                        ((MyOrdersView) view).showOrders(data);
                    }
                }));
    }

    /**
     * Uses the same reply path as loadOrders, so keyword results and plain results fill the same
     * list.
     */
    public void loadOrdersPage(String uid, String order_status, String keywords, int page) {
        addSubscription(ApiModel.getInstance().getMyOrdersByKeyword(uid, order_status, keywords, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<MyOrdersEntity>() {
                    @Override
                    public void onNext(MyOrdersEntity data) {
                        super.onNext(data);
                        ((MyOrdersView) view).showOrders(data);
                    }
                }));
    }
}
