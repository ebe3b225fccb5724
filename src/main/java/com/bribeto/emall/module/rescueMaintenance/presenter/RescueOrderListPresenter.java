/*
 * Loads one page of rescue orders and reports it to a view that must implement both
 * RescueOrderListView and PageView.
 */
package com.bribeto.emall.module.rescueMaintenance.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RescueOrderListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class RescueOrderListPresenter extends BasePresenter {
    public RescueOrderListPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * isLoading only gates the blocking indicator shown around the request. page is passed to the
     * request and used again in onNext to choose the paging calls.
     */
    public void loadOrderList(final int page, boolean isLoading) {
        addSubscription(ApiModel.getInstance().getRescueOrderList(page)
                .doOnSubscribe(() -> {
                    if (isLoading)
                        showDefaultLoading();
                })
                .doOnTerminate(() -> {
                    if (isLoading)
                        dismissLoading();
                })
                .subscribe(new HttpFunc<RescueOrderListEntity>() {
                    @Override
                    public void onNext(RescueOrderListEntity rescueOrderListEntity) {
                        super.onNext(rescueOrderListEntity);
                        ((RescueOrderListView) view).showOrderList(rescueOrderListEntity, page);
                        // The list is handed over first. After that, page 1 calls showLoading on
                        // the PageView and any later page calls hideLoading.
                        if (page == 1) ((PageView) view).showLoading();
                        else ((PageView) view).hideLoading();


                        // Runs after the page branch, so on the final page both calls happen. For
                        // example, current_page 3 with last_page 3 calls showEmpty, and a
                        // single-page list does so on page 1.
                        if (rescueOrderListEntity.getData().getCurrent_page() >= rescueOrderListEntity.getData().getLast_page())
                            ((PageView) view).showEmpty();
                    }
                }));
    }
}
