/*
 * Callbacks the academy presenter uses to render index data and to end refreshing after any
 * response.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MaterialCircleAcademyIndexEntity;

public interface MaterialCircleAcademyFragmentView extends BaseView {
    void showAcademyIndex(MaterialCircleAcademyIndexEntity indexEntity);

    void stopRefreshing();
}
