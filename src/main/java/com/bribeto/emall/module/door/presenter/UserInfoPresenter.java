/*
 * Loads store user information for a user and site through ApiModel, with the shared loading
 * dialog shown throughout, and hands the entity to a UserInfoView. Errors are handled by HttpFunc
 * alone.
 */
package com.bribeto.emall.module.door.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DoorUserInfoEntity;

/**
 * 用户信息
 */

public class UserInfoPresenter extends BasePresenter{
    public UserInfoPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void loadUserInfo(String authorization, int userId, int siteId) {
        addSubscription(ApiModel.getInstance().getDoorUserInfo(authorization, userId, siteId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DoorUserInfoEntity>() {
                    @Override
                    public void onNext(DoorUserInfoEntity entity) {
                        // The base view is cast to UserInfoView, so the constructor must be given
                        // an implementation of that interface.
                        super.onNext(entity);
                        ((UserInfoView)view).showUserInfo(entity);
                    }
                }));
    }
}
