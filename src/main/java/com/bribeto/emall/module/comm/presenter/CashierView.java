/*
 * Callbacks the cashier presenter uses to show payment info and signal that a payment has
 * finished.
 */
package com.bribeto.emall.module.comm.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AppCommPayInfoEntity;

public interface CashierView extends BaseView {

    void showPayInfo(AppCommPayInfoEntity appCommPayInfoEntity);
    void onPayFinished();
}
