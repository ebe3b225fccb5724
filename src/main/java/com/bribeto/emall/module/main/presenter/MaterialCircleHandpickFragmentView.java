/*
 * Callbacks for rendering a page of hand-picked goods and for receiving share data. The presenter
 * passes its pid as shareContent.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouMaterialCircleHandpickGoodsEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;

public interface MaterialCircleHandpickFragmentView extends BaseView {
    void showHandpickGoods(DaoGouMaterialCircleHandpickGoodsEntity entity, int page);

    void showShareInfo(DaoGouPddGoodsShareEntity entity, int shareType, String shareContent);
}
