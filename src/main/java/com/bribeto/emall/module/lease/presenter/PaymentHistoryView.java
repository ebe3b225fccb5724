/*
 * Single callback through which the presenter delivers the parsed payment history.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeasePaymentHistoryEntity;

public interface PaymentHistoryView extends BaseView{
    void showPaymentHistory(LeasePaymentHistoryEntity paymentHistoryEntity);
}
