package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseCreateOrderRentInfoEntity;
import com.bribeto.emall.entity.LeaseLoanStatusEntity;

/**
 * Callbacks from ChoosePayTypePresenter: the rent and its payment list, the rent-loan state, and
 * a paid rent.
 */
public interface ChoosePayTypeView extends BaseView {
    void showRentInfo(LeaseCreateOrderRentInfoEntity entity);

    void showLoanStatus(LeaseLoanStatusEntity entity);

    void onPaySuccess();
}
