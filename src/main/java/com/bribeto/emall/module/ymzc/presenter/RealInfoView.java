/*
 * Receives the real-time information RealInfoPresenter loads for an order.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.IndexRentMyEntity;

/**
 * 我的租车实时信息视图
 */
public interface RealInfoView extends BaseView {

    void showRealInfo(IndexRentMyEntity entity);
}
