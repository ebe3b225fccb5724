/*
 * Callback BindMobilePresenter uses once a bind succeeds, passing the login result.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LoginEntity;

public interface BindMobileView extends BaseView {
    void onBindSuccess(LoginEntity loginEntity);
}
