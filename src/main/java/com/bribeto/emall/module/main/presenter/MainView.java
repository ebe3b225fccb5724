/*
 * Receives the version-check result from MainPresenter.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CheckVersionEntity;

public interface MainView extends BaseView {
    void showVersion(CheckVersionEntity checkVersionEntity);
}
