/*
 * View contract for the store screen: render the index entity or show the no-shop state.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.IndexNewEntity;

@SuppressWarnings("ALL")
public interface StoreView extends BaseView {
    void showNoShop();

    void showIndex(IndexNewEntity entity);
}
