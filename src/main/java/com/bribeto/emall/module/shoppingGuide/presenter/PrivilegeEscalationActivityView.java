/*
 * Screen contract for the privilege escalation screen: receives loaded data, the upgrade
 * completion signal, and the end of its own loading state.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPrivilegeEscalationEntity;

public interface PrivilegeEscalationActivityView extends BaseView {

    void showPrivilegeEscalation(DaoGouPrivilegeEscalationEntity daoGouPrivilegeEscalationEntity);

    void onUpgradeDone();

    void hideLoading();
}
