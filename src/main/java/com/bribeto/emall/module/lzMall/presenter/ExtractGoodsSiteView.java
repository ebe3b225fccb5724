/*
 * Receives each page of sites together with the page number that was requested.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallCreateOrderSiteListEntity;

public interface ExtractGoodsSiteView extends BaseView {
    void showSites(EMallCreateOrderSiteListEntity model, int page);
}
