/*
 * Fetches one page of the hot-sell ranking for a category and keyword through ApiModel and hands
 * it to the fragment's view, optionally wrapping the request in the default loading indicator. The
 * view held by BasePresenter is cast in the callbacks to PageView for paging state and to
 * HotSellRankFragmentView for the data, so the view passed to the constructor has to implement
 * both.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddHotSellRankEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class HotSellRankFragmentPresenter extends BasePresenter {

    public HotSellRankFragmentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * isShowLoading gates both the show and the dismiss, so a request made without the indicator
     * never dismisses one it did not open; doOnTerminate fires on success and on error alike.
     */
    public void loadHotSellRank(int page, int catId, String keyword, boolean isShowLoading) {
        addSubscription(ApiModel.getInstance()
                .getHotSellRank(page, catId, keyword)
                .doOnSubscribe(() -> {
                    if (isShowLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (isShowLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouPddHotSellRankEntity>() {

                    // Paging state is set before the data is delivered. Page 1 always takes
                    // showLoading without looking at last_page; for a later page, current_page 3
                    // with last_page 3 gives showEmpty, and current_page 2 with last_page 3 gives
                    // hideLoading.
                    @Override
                    public void onNext(DaoGouPddHotSellRankEntity daoGouPddHotSellRankEntity) {
                        super.onNext(daoGouPddHotSellRankEntity);
                        //判断是否是第一页 如果是,加载动画，如果不是，判断是否有下一页,如果有,隐藏动画,如果没有,展示EMPTY
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else if (daoGouPddHotSellRankEntity.getData().getGoods_list().getCurrent_page() >= daoGouPddHotSellRankEntity.getData().getGoods_list().getLast_page()) {
                            ((PageView) view).showEmpty();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                        ((HotSellRankFragmentView) view).showHotSellRank(daoGouPddHotSellRankEntity);
                    }

                    // No ranking is delivered on failure; after HttpFunc's own handling the view
                    // gets showLoading followed by hideLoading.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((PageView) view).showLoading();
                        ((PageView) view).hideLoading();
                    }
                })
        );
    }
}
