package com.bribeto.emall.base.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;

/**
 * Callbacks made by BaseActivityPresenter, which casts its view to this type without checking.
 */
public interface BaseActivityView extends BaseView {
    void onGoodsNotExist(String goods_id);

    void onGoodsExists(DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goods);

    void onGoodsRetry(int platForm, String goodsSn, DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goodsBean);

    void onShareInfoLoaded(DaoGouPddGoodsShareEntity entity, int platForm, DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean goodsBean);
}
