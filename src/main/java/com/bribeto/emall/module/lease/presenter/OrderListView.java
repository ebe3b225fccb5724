/*
 * View contract that receives one page of lease orders with its page number.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseMyOrderListEntity;

public interface OrderListView extends BaseView {
    void showOrderList(int page, LeaseMyOrderListEntity entity);
}
