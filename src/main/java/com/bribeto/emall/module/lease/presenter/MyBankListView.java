/*
 * View contract that receives one page of bank cards together with its page number.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseMyBankListEntity;

public interface MyBankListView extends BaseView {
    void showBankList(int page, LeaseMyBankListEntity entity);
}
