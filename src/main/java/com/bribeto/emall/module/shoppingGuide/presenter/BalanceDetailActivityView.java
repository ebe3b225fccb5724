/*
 * Receives a balance detail page together with the page number that was requested.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.BalanceDetailEntity;

public interface BalanceDetailActivityView extends BaseView {
    void showBalanceDetail(BalanceDetailEntity entity,int page);
}
