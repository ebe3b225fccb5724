/*
 * Receives a page of articles together with the page number that was requested.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.BusinessArticleTypeListEntity;

public interface BusinessArticleTypeListActivityView extends BaseView {
    void showArticleTypeList(BusinessArticleTypeListEntity entity, int page);
}
