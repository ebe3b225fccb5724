/*
 * Loads logistics for one order and reports to a view that must implement LogisticsInfoView.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EmallLogisticsInfoEntity;

public class LogisticsInfoPresenter extends BasePresenter {

    public LogisticsInfoPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 物流信息
     */
    public void loadLogisticsInfo(String orderId, boolean isShowLoadingDialog){
        // onLogisticsLoadFinished is called on both success and failure, after showLogisticsInfo
        // on success, so the view's loading state always ends.
        addSubscription(
                ApiModel.getInstance()
                        .getLogisticsInfo(orderId)
                        .doOnSubscribe(() -> {if (isShowLoadingDialog) showDefaultLoading();})
                        .doOnTerminate(() -> {if (isShowLoadingDialog) dismissLoading();})
                        .subscribe(new HttpFunc<EmallLogisticsInfoEntity>(){
                            @Override
                            public void onNext(EmallLogisticsInfoEntity entity) {
                                super.onNext(entity);
                                ((LogisticsInfoView)view).showLogisticsInfo(entity);
                                ((LogisticsInfoView)view).onLogisticsLoadFinished();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first, then the view is told loading is over.
                                super.onError(e);
                                ((LogisticsInfoView)view).onLogisticsLoadFinished();
                            }
                        })
        );
    }
}
