/*
 * Receives one loaded page of rescue orders along with the page number it was requested for.
 */
package com.bribeto.emall.module.rescueMaintenance.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RescueOrderListEntity;

public interface RescueOrderListView extends BaseView {
    void showOrderList(RescueOrderListEntity entity, int page);
}
