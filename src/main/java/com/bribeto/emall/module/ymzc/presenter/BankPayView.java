/*
 * Screen callbacks for the card list, the send-code button and its countdown, and successful
 * payment.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcBankListEntity;

public interface BankPayView extends BaseView {
    void showBankList(YmzcBankListEntity data);

    void setSendCodeEnabled(boolean enabled);

    void updateCountdown(int seconds);

    void onPaySuccess(String data);

    void onCountdownFinished();
}
