/*
 * Receives a page of product results or a page of shop results from SearchShopPresenter's two
 * searches.
 */
package com.bribeto.emall.module.shop.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.SearchProductEntity;
import com.bribeto.emall.entity.SearchShopEntity;

public interface SearchShopView extends BaseView {
    void showSearchProducts(SearchProductEntity products);

    void showSearchShops(SearchShopEntity shops);
}
