/*
 * Callbacks a mall screen gives its presenter: render index data with a pull-down flag, toggle
 * refreshing, show an empty state and append one page of goods.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallCommGoodsListEntity;
import com.bribeto.emall.entity.EMallIndexEntity;

public interface MallFragmentView extends BaseView {
    void showIndex(EMallIndexEntity entity, boolean isPullDown);

    void setRefreshing(boolean isRefreshing);

    void showEmpty();

    void appendGoods(EMallCommGoodsListEntity entity, int currentPage);
}
