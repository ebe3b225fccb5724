/*
 * Callbacks the rescue order detail presenter makes after its requests: the order itself, cancel
 * causes, the log, and notices for an appraisal, a store switch and error 30001.
 */
package com.bribeto.emall.module.rescueMaintenance.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RescueCancelCauseEntity;
import com.bribeto.emall.entity.RescueOrderDetailEntity;
import com.bribeto.emall.entity.RescueOrderDetailLogEntity;

public interface RescueOrderDetailView extends BaseView {
    void onUnbound();
    void showDetail(RescueOrderDetailEntity entity);

    void onAppraised();

    void showCancelCause(RescueCancelCauseEntity entity);

    void showLog(RescueOrderDetailLogEntity entity);
    void onStoreSwitched();

}
