/*
 * Outcome callbacks for the invitation code request made by BindInvitationCodeActivityPresenter.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;

public interface BindInvitationCodeActivityView extends BaseView {
    void onBindSuccess();
    void onBindFailed();
}
