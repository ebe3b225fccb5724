/*
 * Callbacks that CreateOrderPresenter invokes: the create result, the create result paired with
 * the chosen shipping address, and a failure signal for the shipping path.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallCreateOrderEntity;

public interface CreateOrderView extends BaseView {
    void onOrderCreated(EMallCreateOrderEntity model);
    void onShippingCreated(EMallCreateOrderEntity.DataBean.ShippingTypeListBean.ShippingAddressBean shippingAddress, EMallCreateOrderEntity model);
    void onCreateOrderError();
}
