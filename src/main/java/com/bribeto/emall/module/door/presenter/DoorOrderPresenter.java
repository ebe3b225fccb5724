/*
 * Fetches store orders through ApiModel and hands the result to a DoorOrderView. The initial load
 * wraps the request in the shared loading dialog. The refresh skips that dialog and calls
 * hideLoading on the view after success or error. Each subscription goes through addSubscription,
 * so the base presenter holds it.
 */
package com.bribeto.emall.module.door.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DoorOrderEntity;

/**
 * 门店订单
 */

public class DoorOrderPresenter extends BasePresenter{
    public DoorOrderPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void loadOrders(String authorization, int userId, int siteId, int type) {
        // doOnSubscribe shows the dialog when the request starts, and doOnTerminate dismisses it
        // on completion or on error.
        addSubscription(ApiModel.getInstance().getDoorOrder(authorization, userId, siteId, type)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DoorOrderEntity>() {
                    @Override
                    public void onNext(DoorOrderEntity entity) {
                        super.onNext(entity);
                        ((DoorOrderView) view).showOrders(entity);
                    }
                }));
    }

    public void refreshOrders(String authorization, int userId, int siteId, int type) {
        addSubscription(ApiModel.getInstance().getDoorOrder(authorization, userId, siteId, type)
                .subscribe(new HttpFunc<DoorOrderEntity>() {
                    @Override
                    public void onNext(DoorOrderEntity entity) {
                        super.onNext(entity);
                        ((DoorOrderView) view).hideLoading();
                        ((DoorOrderView) view).showOrders(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view's own indicator must also be cleared on failure, because
                        // nothing else hides it on this path.
                        super.onError(e);
                        ((DoorOrderView) view).hideLoading();
                    }
                }));
    }
}
