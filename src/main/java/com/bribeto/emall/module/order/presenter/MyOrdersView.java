/*
 * Callback through which MyOrdersPresenter delivers a page of orders.
 */
package com.bribeto.emall.module.order.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyOrdersEntity;

public interface MyOrdersView extends BaseView {
    void showOrders(MyOrdersEntity data);
}
