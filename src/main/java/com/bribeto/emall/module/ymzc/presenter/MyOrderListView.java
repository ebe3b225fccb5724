package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyOrderListEntity;

/**
 * 我的订单列表视图
 */
public interface MyOrderListView extends BaseView {

    void showOrderList(MyOrderListEntity entity);

    /**
     * Called only by refreshOrderList, once its request ends, completed or failed.
     */
    void hideProgress();
}
