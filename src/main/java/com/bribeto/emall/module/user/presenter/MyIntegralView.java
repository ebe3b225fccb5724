/*
 * Callbacks for the score product list, the current integral score and the integral history list,
 * as delivered by MyIntegralPresenter.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AllProductEntity;
import com.bribeto.emall.entity.IntegralListEntity;
import com.bribeto.emall.entity.IntegralScoreEntity;

public interface MyIntegralView extends BaseView {

    void showProductList(AllProductEntity entity);

    void showIntegralScore(IntegralScoreEntity entity);

    void showIntegralList(IntegralListEntity entity);
}
