/*
 * Callbacks for the refund screen: refund info to display, and notice that an application was
 * accepted.
 */
package com.bribeto.emall.module.order.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyOrderRefundInfoEntity;

public interface MyOrderRefundView extends BaseView {
    void showRefundInfo(MyOrderRefundInfoEntity entity);

    void onRefundApplied();
}
