/*
 * Callbacks for the goods detail screen: the loaded detail, the share link with its share type,
 * and the state reported after a successful status check.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;

public interface GoodsDetailActivityView extends BaseView {
    void showGoodsDetail(DaoGouPddGoodsDetailEntity entity);

    void showShareInfo(DaoGouPddGoodsShareEntity entity, int shareType);

    /**
     * Receives the state given to retryAfterLogin when the status check succeeds.
     */
    void onCollectResult(int state);
}
