/*
 * Callbacks for the service detail screen: showing cancel reasons and details, confirming a
 * submitted cancellation, and marking the point between the score request and the detail reload.
 */
package com.bribeto.emall.module.door.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CancelReasonEntity;
import com.bribeto.emall.entity.DoorServiceInfoEntity;

/**
 * 门店服务详情
 */

public interface DoorServiceInfoView extends BaseView{
    void showCancelReasons(CancelReasonEntity entity);

    void showServiceInfo(DoorServiceInfoEntity entity);

    void onSubmitSuccess();

    void onCancelStarted();
}
