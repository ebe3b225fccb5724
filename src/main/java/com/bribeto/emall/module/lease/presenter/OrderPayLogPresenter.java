/*
 * Loads the lease payment log ("zd_list") for a token and shows it.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeasePayLogEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class OrderPayLogPresenter extends BasePresenter {
    public OrderPayLogPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The showLoading argument toggles only the default dialog. On success the log is shown first
     * and then PageView.showLoading is called, so the view must also implement PageView. An error
     * reaches only the base handler.
     */
    public void loadPayLog(String verifyToken, boolean showLoading) {
        addSubscription(
                ApiModel.getInstance()
                        .getLeasePayLog(verifyToken, "zd_list")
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
                        .subscribe(new HttpFunc<LeasePayLogEntity>() {
                            @Override
                            public void onNext(LeasePayLogEntity entity) {
                                super.onNext(entity);
                                ((OrderPayLogView) view).showPayLog(entity);
                                ((PageView) view).showLoading();
                            }
                        })
        );
    }
}
