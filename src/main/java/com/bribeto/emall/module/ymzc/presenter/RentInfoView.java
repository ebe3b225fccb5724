/*
 * Callbacks RentInfoPresenter calls on its screen, after casting its base view, for rent details,
 * verify results and next steps.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RentInfoEntity;
import com.bribeto.emall.entity.RentInfoVeriEntity;

public interface RentInfoView extends BaseView {
    void showRentInfo(RentInfoEntity entity);

    void showVerifyResult(RentInfoVeriEntity enty);

    void goToNextOrder();

    void refreshStatus();

    void openReadArgument();
}
