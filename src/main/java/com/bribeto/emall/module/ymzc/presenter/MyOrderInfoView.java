/*
 * Callbacks used by MyOrderInfoPresenter: order details, settlement and contract results,
 * cancellation, and three navigation targets that each receive the location fix the presenter
 * accepted.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.baidu.location.BDLocation;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcJieShuEntity;
import com.bribeto.emall.entity.YmzcOrderInfoEntity;

/**
 * 我的订单详情视图
 */
public interface MyOrderInfoView extends BaseView {

    void showOrderInfo(YmzcOrderInfoEntity entity);

    void showBaiduNavigation(BDLocation location);

    void showAmapNavigation(BDLocation location);

    void showSystemNavigation(BDLocation location);

    void showEndResult(YmzcJieShuEntity entity);

    void showContract(String url);

    void onOrderCanceled();

}
