/*
 * Callback the hot-sell presenter uses to hand a loaded ranking page to the screen.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.entity.DaoGouPddHotSellRankEntity;

public interface HotSellRankFragmentView {

    void showHotSellRank(DaoGouPddHotSellRankEntity daoGouPddHotSellRankEntity);
}
