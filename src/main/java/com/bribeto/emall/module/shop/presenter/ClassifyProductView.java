/*
 * Receives one product page from AllProductPresenter.loadAllProducts, or a notice that the request
 * failed.
 */
package com.bribeto.emall.module.shop.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AllProductEntity;

public interface ClassifyProductView extends BaseView {
    void showProducts(AllProductEntity products);

    void showLoadError();
}
