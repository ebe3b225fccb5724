/*
 * Callbacks for the order detail screen: the detail with its finish signal, and status action
 * results, where a cancel triggers both onOrderCancelled and onOrderActionDone.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallMyOrderDetailEntity;

public interface MyOrderDetailView extends BaseView {

    //订单已取消
    void onOrderCancelled();

    //数据加载完毕
    void onDetailLoadFinished();

    //订单详情
    void showOrderDetail(EMallMyOrderDetailEntity entity);

    //操作成功
    void onOrderActionDone();

}
