package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseBankPayEntity;

/**
 * Callbacks from BankPayPresenter for the lease bank-card payment screen.
 */
public interface BankPayView extends BaseView {
    void showBankPay(LeaseBankPayEntity entity);

    void onPaySuccess();
}
