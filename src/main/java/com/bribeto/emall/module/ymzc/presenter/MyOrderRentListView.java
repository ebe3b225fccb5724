/*
 * Receives the rent plan, the end of that request, and credit payment info paired with the
 * requested type.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcCreditRentPayInfo;
import com.bribeto.emall.entity.YmzcRentListEntity;

/**
 * 我的订单租金计划视图
 */
public interface MyOrderRentListView extends BaseView {

    void showRentList(YmzcRentListEntity entity);

    void hideProgress();

    void showCreditPayInfo(YmzcCreditRentPayInfo entity, int type);
}
