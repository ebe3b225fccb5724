/*
 * View contract for the payment log: show the data and end the view's own loading indicator.
 */
package com.bribeto.emall.module.ymzw.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.PayLogEntity;

public interface PayLogView extends BaseView {
    void showPayLog(PayLogEntity data);

    void hideLoading();
}
