/*
 * View contract that receives the converted loan list entity.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseMyLoanListEntity;

public interface MyLoanListView extends BaseView {
    void showLoanList(LeaseMyLoanListEntity entity);
}
