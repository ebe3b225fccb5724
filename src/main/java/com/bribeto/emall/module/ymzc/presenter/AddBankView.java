/*
 * Screen callbacks used by AddBankPresenter for rent info, OCR results, the send-code button and
 * its countdown.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.IndexRentMyEntity;
import com.bribeto.emall.entity.YmzcOcrBankEntity;

public interface AddBankView extends BaseView {
    void showRentInfo(IndexRentMyEntity data);

    void showOcrResult(YmzcOcrBankEntity data);

    void setSendCodeEnabled(boolean enabled);

    void updateCountdown(int seconds);

    void onCountdownFinished();
}
