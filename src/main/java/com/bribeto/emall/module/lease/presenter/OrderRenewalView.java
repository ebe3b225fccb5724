/*
 * Callbacks the renewal presenter uses to show loan status, renewal details and payment methods,
 * and to report a completed payment.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseLoanStatusEntity;
import com.bribeto.emall.entity.LeaseRenewalEntity;
import com.bribeto.emall.entity.LeaseRenewalPayTypeEntity;

public interface OrderRenewalView extends BaseView{
    void showLoanStatus(LeaseLoanStatusEntity statusEntity);
    void showRenewal(LeaseRenewalEntity renewalEntity);
    void showPayTypes(LeaseRenewalPayTypeEntity payTypeEntity);
    void onPaySuccess();
}
