/*
 * Loads the earnings summary for a given typeNum and passes it to MyEarningActivityView, always
 * showing the default loading indicator while the request runs.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouMyEarningEntity;

public class MyEarningActivityPresenter extends BasePresenter {

    public MyEarningActivityPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The indicator opens on subscribe and closes in doOnTerminate, which runs on both success and
     * error; errors fall through to HttpFunc's own onError, since none is overridden here.
     */
    public void loadMyEarning(int typeNum) {
        addSubscription(ApiModel.getInstance()
                .getDaoGouMyEarning(typeNum)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DaoGouMyEarningEntity>() {
                    @Override
                    public void onNext(DaoGouMyEarningEntity daoGouMyEarningEntity) {
                        super.onNext(daoGouMyEarningEntity);
                        ((MyEarningActivityView) view).showMyEarning(daoGouMyEarningEntity);
                    }
                })
        );
    }
}
