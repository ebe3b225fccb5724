/*
 * Receives a page of rent detail and the signal to hide the screen's own progress indicator.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcRentDetailEntity;

/**
 * 我的订单租金明细视图
 */
public interface MyOrderRentDetailView extends BaseView {

    void showRentDetail(YmzcRentDetailEntity entity);

    void hideProgress();
}
