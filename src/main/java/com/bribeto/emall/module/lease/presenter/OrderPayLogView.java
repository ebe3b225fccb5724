/*
 * View contract that receives the lease payment log entity.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeasePayLogEntity;

public interface OrderPayLogView extends BaseView {
    void showPayLog(LeasePayLogEntity entity);
}
