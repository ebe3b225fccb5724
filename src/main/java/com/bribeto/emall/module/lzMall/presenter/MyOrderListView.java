/*
 * Screen callback that a presenter uses to hand over a loaded orders entity.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallMyOrdersEntity;

public interface MyOrderListView extends BaseView {

    void showOrders(EMallMyOrdersEntity entity);

}
