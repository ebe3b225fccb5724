/*
 * Receives the delivery detail entity loaded by DeliveryDetailPresenter.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcDeliveryDetailEntity;

public interface DeliveryDetailView extends BaseView {
    void showDeliveryDetail(YmzcDeliveryDetailEntity data);
}
