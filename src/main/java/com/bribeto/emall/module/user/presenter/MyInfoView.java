/*
 * Callbacks for the loaded profile and for avatar, username and profession changes made through
 * MyInfoPresenter.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyInfoEntity;

public interface MyInfoView extends BaseView {
    void showUserInfo(MyInfoEntity entity);

    void onAvatarUpdated(String avatarUrl);

    void onUsernameUpdated(String newUsername);

    void onProfessionUpdated();
}
