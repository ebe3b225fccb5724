/*
 * Loads the hot-sell ranking with the overlay shown and passes the result to
 * HotSellRankActivityView.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddHotSellRankEntity;

public class HotSellRankActivityPresenter extends BasePresenter {
    public HotSellRankActivityPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void loadHotSellRank() {
        // The request uses the fixed arguments 1, 0 and "", so no paging or filter is passed. With
        // no onError override, failures get only HttpFunc's handling.
        addSubscription(ApiModel.getInstance().getHotSellRank(1, 0, "")
                .doOnSubscribe(() -> showDefaultLoading())
                .doOnTerminate(() -> dismissLoading())
                .subscribe(new HttpFunc<DaoGouPddHotSellRankEntity>() {
                    @Override
                    public void onNext(DaoGouPddHotSellRankEntity entity) {
                        super.onNext(entity);
                        ((HotSellRankActivityView) view).showHotSellRank(entity);
                    }
                }));
    }
}
