/*
 * Fetches renewal details and creates a renewal for an order; each request shows the default
 * loading while it runs and hands its result to a RenewalView.
 */
package com.bribeto.emall.module.ymzw.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CreateRenewalEntity;
import com.bribeto.emall.entity.RenewalMsgEntity;

/**
 * Presenter 页面逻辑处理核心
 */
public class RenewalPresenter extends BasePresenter {
    public RenewalPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * Loading hides on completion or error; the view must implement RenewalView or the cast in
     * onNext fails.
     */
    public void loadRenewalMsg(String uid, int shopId, String orderSn, String act){
        addSubscription(ApiModel.getInstance().getRenewalMsg(uid,shopId,orderSn,act)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<RenewalMsgEntity>(){
            @Override
            public void onNext(RenewalMsgEntity entity) {
               super.onNext(entity);
               ((RenewalView)view).showRenewalMsg(entity);
            }
        }));
    }
    /**
     * step, dateId and act go to the API as they are, and the result goes to showCreateRenewal.
     */
    public void createRenewal(String uid, int shopId, String orderSn, String step, int dateId, String act){
        addSubscription(ApiModel.getInstance().createRenewal(uid,shopId,orderSn,step,dateId,act)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<CreateRenewalEntity>(){
            @Override
            public void onNext(CreateRenewalEntity entity) {
                 super.onNext(entity);
                 ((RenewalView)view).showCreateRenewal(entity);
            }
        }));
    }
}
