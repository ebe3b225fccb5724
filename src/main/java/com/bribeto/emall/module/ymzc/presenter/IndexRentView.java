/*
 * Screen callbacks for the rent home page: one for each merged result, plus the hideLoading hook
 * used during refresh.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.IndexRentEntity;
import com.bribeto.emall.entity.IndexRentMyEntity;

public interface IndexRentView extends BaseView {
    void showIndexRent(IndexRentEntity entity);

    void hideLoading();

    void showMyRent(IndexRentMyEntity entity);
}
