/*
 * Screen callbacks for showing refund details and reporting a successful cancel request.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RentCarApplyCancelDetailEntity;

public interface ApplyCancelOrderView extends BaseView {
    void showCancelDetail(RentCarApplyCancelDetailEntity data);

    void onApplySuccess();
}
