/*
 * Screen contract that receives the platform earnings data loaded by
 * MyPlatformEarningActivityPresenter.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPlatformEarningsEntity;

public interface MyPlatformEarningActivityView extends BaseView {

    void showPlatformEarning(DaoGouPlatformEarningsEntity daoGouPlatformEarningsEntity);
}
