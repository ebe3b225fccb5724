/*
 * Receives the recommended-goods response, which is paged index data.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddIndexPddEntity;

public interface HomeRecommendFragmentView extends BaseView {

    void showRecommend(DaoGouPddIndexPddEntity daoGouPddIndexPddEntity);

}
