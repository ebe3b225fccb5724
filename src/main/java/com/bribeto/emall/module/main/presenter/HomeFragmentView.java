/*
 * Receives the home index response loaded by HomeFragmentPresenter.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddIndexPddEntity;

public interface HomeFragmentView extends BaseView {

    void showIndex(DaoGouPddIndexPddEntity daoGouPddIndexPddEntity);

}
