/*
 * Callbacks that CreateOrderPresenter uses to deliver order-creation and order-product replies to
 * a screen.
 */
package com.bribeto.emall.module.order.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CreateOrderEntity;
import com.bribeto.emall.entity.DoOrderProductEntity;

public interface CreateOrderView extends BaseView {
    void showCreateOrder(CreateOrderEntity data);

    void showDoOrderProduct(DoOrderProductEntity data);
}
