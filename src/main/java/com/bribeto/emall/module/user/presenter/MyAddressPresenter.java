/*
 * Loads the user's address list page by page and deletes addresses. The screen must implement both
 * MyAddressView and PageView, because results are cast to each. loadAddressList can run without
 * the loading dialog, and it drives the PageView states from the requested page number and the
 * server's page counters.
 */
package com.bribeto.emall.module.user.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyAddressEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class MyAddressPresenter extends BasePresenter {

    public MyAddressPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The same showDefaultLoading flag guards both hooks, so the dialog is only dismissed when it
     * was shown; callers pass false to fetch without it.
     */
    public void loadAddressList(String userToken, String type, int page, boolean showDefaultLoading) {
        addSubscription(ApiModel.getInstance().getMyAddressList(userToken, type, page)
                .doOnSubscribe(() -> {
                    if (showDefaultLoading) {
                        this.showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (showDefaultLoading) {
                        this.dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<MyAddressEntity>() {
                    @Override
                    public void onNext(MyAddressEntity entity) {
                        super.onNext(entity);
                        ((MyAddressView) view).showAddressList(entity, page);

                        // Runs after the page has already been handed to the view: page 1 or lower
                        // calls showLoading, and later pages call hideLoading.
                        if (page <= 1)
                            ((PageView) view).showLoading();
                        else
                            ((PageView) view).hideLoading();

                        // When current_page reaches last_page, for example 3 of 3, showEmpty is
                        // called; at 2 of 3 it is not.
                        if (entity.getData().getCurrent_page() >= entity.getData().getLast_page())
                            ((PageView) view).showEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((PageView) view).showLoading();
                        ((PageView) view).hideLoading();
                    }
                }));
    }

    /**
     * Sends the request through updateCart with the given type and id. position is only echoed to
     * onAddressDeleted on success, so the view can locate the row.
     */
    public void deleteAddress(String type, String userToken, int orderId, int position) {
        addSubscription(ApiModel.getInstance().updateCart(type, userToken, orderId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ((MyAddressView) view).onAddressDeleted(position);
                    }
                }));
    }

}
