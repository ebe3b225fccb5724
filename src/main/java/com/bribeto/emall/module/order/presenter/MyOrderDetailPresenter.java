/*
 * Loads one order's detail and changes its status for a MyOrderDetailView. Both calls show a
 * loading indicator while the request runs and report from onNext; the view must implement
 * MyOrderDetailView, since replies are cast to it.
 */
package com.bribeto.emall.module.order.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyOrderDetailEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.ToastUtils;

public class MyOrderDetailPresenter extends BasePresenter {
    public MyOrderDetailPresenter(Context mContext, BaseView baseView) {
        super(mContext, baseView);
    }

    public void loadDetail(String uid, int isvip, String order_id) {
        addSubscription(ApiModel.getInstance().getMyOrderDetail(uid, isvip, order_id)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<MyOrderDetailEntity>() {
                    @Override
                    public void onNext(MyOrderDetailEntity data) {
                        super.onNext(data);
                        ((MyOrderDetailView) view).showDetail(data);
                    }
                }));
    }

    /**
     * The action is sent to the server as given; only cancel and shouhuo pick a toast, and any
     * other value still notifies the view.
     */
    public void changeOrderStatus(String uid, int isvip, String order_id, String action) {
        addSubscription(ApiModel.getInstance().confirmReceipt(uid, isvip, order_id, action)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity data) {
                        super.onNext(data);
                        // Calling equals on the literal keeps a null action from throwing.
                        if ("cancel".equals(action)) {
                            ToastUtils.show("取消成功");
                        } else if ("shouhuo".equals(action)) {
                            ToastUtils.show("收货成功");
                        }
                        ((MyOrderDetailView) view).onOrderStatusChanged();
                    }
                }));
    }
}
