/*
 * Callbacks through which LoginPresenter reports password login, WeChat login and countdown
 * completion to the screen.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LoginEntity;

public interface LoginView extends BaseView {

    void onLogin(LoginEntity entity);

    void onCountdownFinished();

    void onThirdPartyLogin(LoginEntity entity);
}
