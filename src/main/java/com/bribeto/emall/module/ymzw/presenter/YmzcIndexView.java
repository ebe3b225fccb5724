/*
 * Receives the index data loaded by IndexPresenter.
 */
package com.bribeto.emall.module.ymzw.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcIndexEntity;

public interface YmzcIndexView extends BaseView {
    void showIndex(YmzcIndexEntity data);
}
