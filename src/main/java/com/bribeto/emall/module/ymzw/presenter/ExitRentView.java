/*
 * Callbacks for the rent-exit screen: the notice payload, a finished submission, and three ways to
 * open navigation with a location fix.
 */
package com.bribeto.emall.module.ymzw.presenter;

import com.baidu.location.BDLocation;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ExitRentMsgEntity;

public interface ExitRentView extends BaseView{
    void showExitRentMsg(ExitRentMsgEntity entity);

    void openBaiduMap(BDLocation location);
    void openAmap(BDLocation location);
    void openWebMap(BDLocation location);
    
    void onExitRentSubmitted();
}
