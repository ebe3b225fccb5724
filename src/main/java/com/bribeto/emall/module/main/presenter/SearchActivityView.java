/*
 * Callback that receives the search-word data to render.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallSearchEntity;

public interface SearchActivityView extends BaseView {
    void showSearchWords(EMallSearchEntity data);
}
