/*
 * Single callback receiving the LoginEntity returned once the password is set.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LoginEntity;

public interface SetPasswordView extends BaseView {
    void onPasswordSet(LoginEntity entity);
}
