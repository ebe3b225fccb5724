/*
 * Screen contract that receives a page of search history from SearchHistoryFragmentPresenter.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddSearchHistoryEntity;

public interface SearchHistoryFragmentView extends BaseView {

    void showSearchHistory(DaoGouPddSearchHistoryEntity daoGouPddSearchHistoryEntity);
}
