/*
 * Callbacks for YmzcOrderListPresenter: showOrderList receives each loaded page, and hideLoading
 * ends the refresh state.
 */
package com.bribeto.emall.module.ymzw.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzwOrderListEntity;

public interface YmzcOrderListView extends BaseView
{
    /**
     * 显示订单列表
     */
    void showOrderList(YmzwOrderListEntity ymzwOrderList);

    /**
     * 隐藏正在加载
     */
    void hideLoading();
}
