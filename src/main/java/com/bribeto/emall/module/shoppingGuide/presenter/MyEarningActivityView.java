/*
 * Screen contract for receiving the earnings data loaded by MyEarningActivityPresenter.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouMyEarningEntity;

public interface MyEarningActivityView extends BaseView {

    void showMyEarning(DaoGouMyEarningEntity daoGouMyEarningEntity);
}
