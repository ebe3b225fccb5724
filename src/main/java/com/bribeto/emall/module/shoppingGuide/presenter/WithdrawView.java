/*
 * Callbacks that WithdrawPresenter drives: showing withdraw info and the draw list, enabling the
 * code button, the countdown and its reset, a loading toggle, the unbind dialog, and success
 * notices for code sending, account saving and withdrawal.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouDrawListEntity;
import com.bribeto.emall.entity.DaoGouWithdrawEntity;

public interface WithdrawView extends BaseView {
    void showWithdrawInfo(DaoGouWithdrawEntity entity);

    void showDrawList(DaoGouDrawListEntity entity);

    void showCountdown(int count);

    void setCodeButtonEnabled(boolean enabled);

    void showLoading(boolean show);

    void showUnbindAliDialog();

    void onCodeSent();

    void resetCodeButton();

    void onWithdrawSuccess();

    void onApplySuccess();
}
