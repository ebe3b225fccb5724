/*
 * Receives one page of search results together with the requested page number.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallSearchResultEntity;

public interface SearchResultActivityView extends BaseView {
    void showSearchResult(EMallSearchResultEntity data, int page);
}
