/*
 * Callbacks that BaseActivityPresenter delivers: a keyword lookup that found goods or found none,
 * a retry request after error code 1000, and a loaded share link returned with the shareType and
 * goods the caller passed in.
 */
package com.bribeto.emall.base.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;

public interface BaseActivityView extends BaseView {
    void onGoodsNotExist(String keyword);

    void onGoodsExists(DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goods);

    void onGoodsRetry(int shareType, String goodsSn, DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goodsBean);

    void onShareInfoLoaded(DaoGouPddGoodsShareEntity entity, int shareType, DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goodsBean);
}
