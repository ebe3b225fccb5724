/*
 * Loads the user's account information through ApiModel with the action "account". The loading
 * indicator is shown while the request runs, and the entity goes to MyAccountInfoView.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcAccountInfoEntity;

public class MyAccountInfoPresenter extends BasePresenter {
    public MyAccountInfoPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The entity is handed straight to showAccountInfo; this onNext does not call HttpFunc's own
     * onNext.
     */
    public void loadAccountInfo(String qqss, int userKey) {
        addSubscription(ApiModel.getInstance().getAccountInfo(qqss,userKey,"account").
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<YmzcAccountInfoEntity>() {
                    @Override
                    public void onNext(YmzcAccountInfoEntity data) {
                        ((MyAccountInfoView)view).showAccountInfo(data);
                    }
                }));
    }

}
