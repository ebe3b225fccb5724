/*
 * Callbacks that YmzcOrderInfoPresenter calls on its screen: the order data and log from
 * loadOrderInfo, and the countdown ticks and completion from startCountdown. It also holds three
 * map openers, chosen by which apps are installed, each given the stored location fix.
 */
package com.bribeto.emall.module.ymzw.presenter;

import com.baidu.location.BDLocation;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzwOrderInfoEntity;
import com.bribeto.emall.entity.YmzwOrderInfoLogEntity;

public interface YmzcOrderInfoView extends BaseView
{
    /**
     * 隐藏正在加载
     */
    void hideLoading();

    /**
     * 显示订单信息
     */
    void showOrderInfo(YmzwOrderInfoEntity ymzwOrderInfoEntity);
    /**
     * 显示订单记录信息
     */
    void showOrderLog(YmzwOrderInfoLogEntity model);

    /**
     *显示倒计时剩余秒数
     */
    void showCountdown(Integer seconds);

    /**
     * 百度地图跳转至站点
     */
    void openBaiduMap(BDLocation mLocation);

    /**
     * 高德地图跳转至站点
     */
    void openAutonaviMap(BDLocation mLocation);

    /**
     * 未安装以上地图时跳转至站点
     */
    void openFallbackMap(BDLocation mLocation);

    /**
     * 计时完成
     */
    void onCompleted();
}
