/*
 * Loads the payment log for a user, shop, order number and act value and passes it to a
 * PayLogView, in two variants that differ in who shows progress.
 */
package com.bribeto.emall.module.ymzw.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.PayLogEntity;

/**
 * Presenter 处理页面逻辑
 */
public class PayLogPresenter extends BasePresenter {


    public PayLogPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The default loading shows on subscribe and hides on completion or error; the view must
     * implement PayLogView or the cast in onNext fails.
     */
    public void loadPayLog(String uid, int shopId, String orderSn, String act) {
        addSubscription(ApiModel.getInstance().getPayLog(uid,shopId,orderSn,act)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<PayLogEntity>(){
                    @Override
                    public void onNext(PayLogEntity entity) {
                        super.onNext(entity);
                        ((PayLogView)view).showPayLog(entity);
                    }

                }));
    }

    /**
     * Shows no default loading; the view's own hideLoading is called after a result and after an
     * error, so a view-side indicator ends either way.
     */
    public void fetchPayLogSilently(String uid, int shopId, String orderSn, String act) {
        addSubscription(ApiModel.getInstance().getPayLog(uid,shopId,orderSn,act)
                .subscribe(new HttpFunc<PayLogEntity>(){
                    @Override
                    public void onNext(PayLogEntity entity) {
                        super.onNext(entity);
                        ((PayLogView)view).hideLoading();
                        ((PayLogView)view).showPayLog(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ((PayLogView)view).hideLoading();
                    }
                }));
    }
}
