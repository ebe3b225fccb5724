/*
 * Callbacks for showing a fetched address page and for an address removed at a list position.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyAddressEntity;

public interface MyAddressView extends BaseView {
    void showAddressList(MyAddressEntity entity, int page);

    void onAddressDeleted(int position);
}
