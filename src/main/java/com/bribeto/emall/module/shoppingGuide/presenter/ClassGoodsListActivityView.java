/*
 * Receives goods lists from ClassGoodsListActivityPresenter, one method for each of its two
 * requests.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;
import com.bribeto.emall.entity.DaoGouPddSpecialGoodsListEntity;

public interface ClassGoodsListActivityView extends BaseView {
    /**
     * Called by loadSpecialGoodsList after the paging signals.
     */
    void showSpecialGoodsList(DaoGouPddSpecialGoodsListEntity entity);

    /**
     * Called by loadGoodsList after the paging signals.
     */
    void showGoodsList(DaoGouPddGoodsListEntity entity);
}
