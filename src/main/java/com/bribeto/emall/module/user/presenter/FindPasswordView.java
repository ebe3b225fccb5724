/*
 * Callbacks FindPasswordPresenter uses: onCodeSent after a code request succeeds, onResetSuccess
 * after a type-2 reset, and onLoginSuccess after a type-3 reset.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LoginEntity;

public interface FindPasswordView extends BaseView {
    void onCodeSent();
    void onResetSuccess();
    void onLoginSuccess(LoginEntity loginEntity);
}
