/*
 * Requests platform earnings for one date string and passes the result to
 * MyPlatformEarningActivityView, with the default loading indicator shown from subscribe until the
 * request terminates.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPlatformEarningsEntity;

public class MyPlatformEarningActivityPresenter extends BasePresenter {

    public MyPlatformEarningActivityPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The date is forwarded as given, with no parsing or format check here; on error nothing
     * reaches the view beyond HttpFunc's own onError.
     */
    public void loadPlatformEarning(String date) {
        addSubscription(ApiModel.getInstance()
                .getDaoGouPlatformEarnings(date)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DaoGouPlatformEarningsEntity>() {
                    @Override
                    public void onNext(DaoGouPlatformEarningsEntity daoGouPlatformEarningsEntity) {
                        super.onNext(daoGouPlatformEarningsEntity);
                        ((MyPlatformEarningActivityView) view).showPlatformEarning(daoGouPlatformEarningsEntity);
                    }
                })
        );
    }
}
