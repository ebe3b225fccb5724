/*
 * Callbacks through which the lease-order presenter delivers order data, order messages, agreement
 * URLs, the contact-saved signal and the located position, either shown directly or handed to a
 * map app.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.baidu.location.BDLocation;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CreateNewLeaseOrderEntity;
import com.bribeto.emall.entity.CreateOrderMsgEntity;

public interface CreateNewLeaseOrderView extends BaseView {
    void showLocation(BDLocation location);

    void showLeaseOrder(CreateNewLeaseOrderEntity data);

    void openBaiduMap(BDLocation location);

    void openAmap(BDLocation location);

    void showOrderMessage(CreateOrderMsgEntity orderMsgEntity);

    void showArgumentUrl(String url);

    void onContactSaved();
}
