/*
 * View contract for the lease item detail screen, with two display paths chosen by
 * GoodsDetailPresenter and a hook that ends its loading state.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseGoodsDetailEntity;

public interface GoodsDetailView extends BaseView {
    void hideLoading();
    void showDetail(LeaseGoodsDetailEntity entity);
    void showBorrowDetail(LeaseGoodsDetailEntity entity);
}
