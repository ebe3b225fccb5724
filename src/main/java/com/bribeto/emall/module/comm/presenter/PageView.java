/*
 * View contract adding loading, hide-loading and empty-state callbacks to BaseView.
 */
package com.bribeto.emall.module.comm.presenter;

import com.bribeto.emall.base.BaseView;

public interface PageView extends BaseView {

    void showLoading();
    void hideLoading();
    void showEmpty();
}
