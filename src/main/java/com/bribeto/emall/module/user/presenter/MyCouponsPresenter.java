/*
 * Fetches the user's coupons, filtered by type and status, and hands the result to a screen
 * implementing MyCouponsView.
 */
package com.bribeto.emall.module.user.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallMyCouponsEntity;

public class MyCouponsPresenter extends BasePresenter {

    public MyCouponsPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The default loading dialog spans the request. Only a successful response reaches
     * showCoupons; failures are left to HttpFunc.
     */
    public void loadCoupons(String userToken, String type, String status) {
        addSubscription(ApiModel.getInstance().getMyCoupons(userToken, type, status)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<EMallMyCouponsEntity>() {
                    @Override
                    public void onNext(EMallMyCouponsEntity entity) {
                        super.onNext(entity);
                        ((MyCouponsView) view).showCoupons(entity);
                    }
                }));
    }

}
