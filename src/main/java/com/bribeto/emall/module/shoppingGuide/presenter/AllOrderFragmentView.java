/*
 * Callback through which AllOrderFragmentPresenter delivers a loaded page of orders.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouOrderListEntity;

public interface AllOrderFragmentView extends BaseView {
    void showOrders(DaoGouOrderListEntity entity);
}
