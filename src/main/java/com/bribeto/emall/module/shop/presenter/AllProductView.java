/*
 * Receives the two results of AllProductPresenter.loadClassifyAndProducts, in whatever order the
 * merged requests complete.
 */
package com.bribeto.emall.module.shop.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AllProductEntity;
import com.bribeto.emall.entity.ClassifyEntity;

public interface AllProductView extends BaseView {
    void showClassify(ClassifyEntity classify);

    void showAllProducts(AllProductEntity allProducts);
}
