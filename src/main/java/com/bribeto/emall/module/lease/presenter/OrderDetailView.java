/*
 * View contract for the order detail screen: shows order info and log separately, ends loading,
 * prompts payment for an order id and reacts to confirmation.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseMyOrderInfoEntity;
import com.bribeto.emall.entity.LeaseMyOrderLogEntity;

public interface OrderDetailView extends BaseView {
    void hideLoading();
    void showOrderInfo(LeaseMyOrderInfoEntity entity);
    void showOrderLog(LeaseMyOrderLogEntity entity);
    void showPayPrompt(String orderId);
    void onOrderConfirmed();
}
