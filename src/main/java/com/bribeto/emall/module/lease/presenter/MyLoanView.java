/*
 * View contract that receives the converted loan summary entity.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseMyLoanEntity;

public interface MyLoanView extends BaseView {
    void showLoan(LeaseMyLoanEntity entity);
}
