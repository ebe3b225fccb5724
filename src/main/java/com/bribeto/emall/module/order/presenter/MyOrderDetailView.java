/*
 * Callbacks for an order detail screen: the loaded detail, and a signal after a status change
 * succeeds.
 */
package com.bribeto.emall.module.order.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyOrderDetailEntity;

public interface MyOrderDetailView extends BaseView {
    void showDetail(MyOrderDetailEntity data);

    void onOrderStatusChanged();
}
