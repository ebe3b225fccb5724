/*
 * Callbacks the service form implements: showing the user message data and the result of a
 * submitted emergency order.
 */
package com.bribeto.emall.module.door.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DoServiceEntity;
import com.bribeto.emall.entity.UserMsgEntity;

/**
 * 门店服务
 */

public interface DoorServiceView extends BaseView {
    void showUserMsg(UserMsgEntity entity);

    void showServiceResult(DoServiceEntity entity);
}
