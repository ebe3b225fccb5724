/*
 * Callbacks for registration success, each countdown second, the send control's enabled state and
 * the countdown end.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;

public interface RegisterView extends BaseView {

    void onRegisterSuccess();

    void onCountdownTick(int time);

    void setSendEnabled(boolean enabled);

    void onCountdownEnd();
}
