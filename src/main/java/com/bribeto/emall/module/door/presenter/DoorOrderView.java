/*
 * Callbacks the order screen implements: receiving loaded orders and hiding its own loading
 * indicator after a refresh.
 */
package com.bribeto.emall.module.door.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DoorOrderEntity;

/**
 * 门店订单
 */

public interface DoorOrderView extends BaseView{
    void showOrders(DoorOrderEntity entity);

    void hideLoading();
}
