package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseCreateOrderInfo;

/**
 * Callbacks from the lease CreateOrderPresenter.
 */
public interface CreateOrderView extends BaseView {
    void showOrderInfo(LeaseCreateOrderInfo orderInfo);

    /**
     * The order exists and its deposit is settled (paid, or waived by credit); orderSn names it.
     */
    void onDepositPaid(String orderSn);
}
