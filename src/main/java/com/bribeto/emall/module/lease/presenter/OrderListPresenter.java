/*
 * Loads the user's lease orders one page at a time and drives both the paging view and the list
 * view from the response.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseMyOrderListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class OrderListPresenter extends BasePresenter {
    public OrderListPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The view is cast to PageView and OrderListView, so the screen must implement both. On
     * success and on error alike, page 1 calls showLoading and later pages call hideLoading.
     */
    public void loadOrderList(int page, boolean showLoading) {
        addSubscription(
                ApiModel.getInstance()
                        .getLeaseMyOrderList(page)
                        .doOnSubscribe(() -> {
                            if (showLoading) {
                                showDefaultLoading();
                            }
                        })
                        .doOnTerminate(() -> {
                            if (showLoading) {
                                dismissLoading();
                            }
                        })
                        .subscribe(new HttpFunc<LeaseMyOrderListEntity>() {
                            @Override
                            public void onNext(LeaseMyOrderListEntity entity) {
                                super.onNext(entity);

                                if (page == 1) {
                                    ((PageView) view).showLoading();
                                } else {
                                    ((PageView) view).hideLoading();
                                }
                                // Only the ywc section's paging is checked. When its current_page
                                // is at or past last_page, for example 3 of 3, showEmpty is
                                // called, and the list is still shown afterwards. getData() and
                                // getYwc() must be non-null here.
                                if (entity.getData().getYwc().getCurrent_page() >= entity.getData().getYwc().getLast_page()) {
                                    ((PageView) view).showEmpty();
                                }
                                ((OrderListView) view).showOrderList(page, entity);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Same page split as onNext, but showEmpty is not called and no
                                // list is shown.
                                if (page == 1) {
                                    ((PageView) view).showLoading();
                                } else {
                                    ((PageView) view).hideLoading();
                                }
                            }
                        })
        );
    }
}
