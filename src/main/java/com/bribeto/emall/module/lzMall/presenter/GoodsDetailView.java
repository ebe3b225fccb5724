/*
 * Callbacks that GoodsDetailPresenter casts its view to: end of loading, the detail payload, and a
 * coupon claimed at a list position.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallGoodsDetailEntity;

public interface GoodsDetailView extends BaseView {

    //数据加载完毕
    void onLoadFinished();

    //商品详情
    void showGoodsDetail(EMallGoodsDetailEntity entity);

    //领取优惠券成功
    void onCouponClaimed(int position);
}
