/*
 * Screen callbacks for showing end-of-lease info and reporting a successful request.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcApplyEndLeaseEntity;

public interface ApplyEndLeaseView extends BaseView {
    void showEndLeaseInfo(YmzcApplyEndLeaseEntity data);

    void onApplySuccess();
}
