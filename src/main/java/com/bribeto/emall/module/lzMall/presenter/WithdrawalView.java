/*
 * Screen callbacks that WithdrawalPresenter uses to show withdrawal and sxf data together and to
 * report a successful withdrawal.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallWithdrawalEntity;
import com.bribeto.emall.entity.EMallWithdrawalSxfEntity;

public interface WithdrawalView extends BaseView {


    void showWithdrawalInfo(EMallWithdrawalEntity withdrawalEntity, EMallWithdrawalSxfEntity withdrawalSxfEntity);

    void onWithdrawSuccess();
}
