/*
 * View contract for the lease home screen: receives index data and ends its loading state.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseIndexEntity;

public interface IndexView extends BaseView {
    void showIndex(LeaseIndexEntity entity);
    void hideLoading();
}
