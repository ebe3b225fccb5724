/*
 * Screen callbacks for showing the bank list and reacting after a card changes.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcBankListEntity;

public interface BankListView extends BaseView {
    void showBankList(YmzcBankListEntity data);

    void onRefreshSuccess();
}
