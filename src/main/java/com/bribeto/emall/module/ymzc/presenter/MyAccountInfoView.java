/*
 * Receives the account information entity loaded by MyAccountInfoPresenter.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcAccountInfoEntity;

public interface MyAccountInfoView extends BaseView {
    void showAccountInfo(YmzcAccountInfoEntity data);
}
