/*
 * Screen callbacks that WithdrawalSetPresenter uses to show loaded account settings and to confirm
 * a successful save.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallWithdrawalEntity;

public interface WithdrawalSetView extends BaseView {


    void showWithdrawalSettings(EMallWithdrawalEntity withdrawalEntity);

    void onSaveSuccess();
}
