/*
 * Loads one delivery's details by id through ApiModel with the action "delivery_show". The loading
 * indicator is shown while the request runs, and the resulting entity goes to DeliveryDetailView.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcDeliveryDetailEntity;

public class DeliveryDetailPresenter extends BasePresenter {

    public DeliveryDetailPresenter(Context context, BaseView view) {
        super(context, view);
        Context currentContext = contextRef.get();
    }

    /**
     * The entity is passed straight to showDeliveryDetail; this onNext does not call HttpFunc's
     * own onNext.
     */
    public void loadDeliveryDetail(String qqss, int userKey, String id) {
        addSubscription(ApiModel.getInstance().getDeliveryDetail(qqss,userKey,"delivery_show",id).
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<YmzcDeliveryDetailEntity>() {
                    @Override
                    public void onNext(YmzcDeliveryDetailEntity data) {
                        ((DeliveryDetailView)view).showDeliveryDetail(data);
                    }
                }));
    }

}
