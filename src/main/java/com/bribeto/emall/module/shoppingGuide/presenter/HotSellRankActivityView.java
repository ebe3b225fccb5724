/*
 * Receives the hot-sell ranking loaded by HotSellRankActivityPresenter.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddHotSellRankEntity;

public interface HotSellRankActivityView extends BaseView {
    void showHotSellRank(DaoGouPddHotSellRankEntity entity);
}
