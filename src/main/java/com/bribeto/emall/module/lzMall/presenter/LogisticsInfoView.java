/*
 * Callbacks for the logistics screen: the data, then a finish signal that also arrives on its own
 * after a failure.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EmallLogisticsInfoEntity;

public interface LogisticsInfoView extends BaseView {

    //物流信息
    void showLogisticsInfo(EmallLogisticsInfoEntity logisticsInfoEntity);

    //数据加载完毕
    void onLogisticsLoadFinished();

}
