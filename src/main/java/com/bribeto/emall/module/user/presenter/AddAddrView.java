/*
 * Callbacks AddAddrPresenter uses: showAddressInfo with a loaded address, and onSaveSuccess after
 * an update request succeeds.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyAddressInfoEntity;

public interface AddAddrView extends BaseView {
    void showAddressInfo(MyAddressInfoEntity entity);
    void onSaveSuccess();
}
