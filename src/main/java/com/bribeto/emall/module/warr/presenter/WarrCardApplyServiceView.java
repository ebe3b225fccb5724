package com.bribeto.emall.module.warr.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.WarrCardApplyServiceEntity;

/**
 * Callbacks from WarrCardApplyServicePresenter for the after-sales request screen.
 */
public interface WarrCardApplyServiceView extends BaseView {
    void showApplyService(WarrCardApplyServiceEntity entity);

    void onSubmitSuccess();

    /**
     * The screen's location field holds a fresh fix.
     */
    void onLocationUpdated();
}
