/*
 * Loads the lease payment history through ApiModel.submitReceipt and hands it to a
 * PaymentHistoryView as a LeasePaymentHistoryEntity. The default loading indicator shows while the
 * request runs.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeasePaymentHistoryEntity;

public class PaymentHistoryPresenter extends BasePresenter {
    public PaymentHistoryPresenter(Context context, BaseView baseView) {
        super(context, baseView);
        Context currentContext = contextRef.get();
    }

    public void loadPaymentHistory(String language,String appKey){
        addSubscription(ApiModel.getInstance().submitReceipt(language,appKey)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<Object>(){

            @Override
            public void onNext(Object o) {
                // The untyped Gson map is serialised back to JSON and parsed into the entity; a
                // response that is not a LinkedTreeMap fails this cast.
                LinkedTreeMap leasePaymentHistory = (LinkedTreeMap)o;
                Gson gson =new Gson();
                LeasePaymentHistoryEntity leasePaymentHistoryEntity = gson.fromJson(gson.toJson(leasePaymentHistory),LeasePaymentHistoryEntity.class);
                ((PaymentHistoryView)view).showPaymentHistory(leasePaymentHistoryEntity);
            }
        }));
    }
}
