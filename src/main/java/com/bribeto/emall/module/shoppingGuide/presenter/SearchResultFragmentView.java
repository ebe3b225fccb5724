/*
 * Callback through which SearchResultFragmentPresenter delivers a page of goods.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;

public interface SearchResultFragmentView {

    void showSearchResult(DaoGouPddGoodsListEntity daoGouPddGoodsListEntity);
}
