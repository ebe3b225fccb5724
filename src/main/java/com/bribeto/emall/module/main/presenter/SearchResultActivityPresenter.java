/*
 * Runs a paged search by title and sort key and shows each page on the view. It then sets the
 * paging footer from the recommend block, so the bound view must implement both
 * SearchResultActivityView and PageView.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallSearchResultEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class SearchResultActivityPresenter extends BasePresenter {
    public SearchResultActivityPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /**
     * Every page, later ones included, shows the blocking loading dialog; no flag turns it off.
     */
    public void loadSearchResult(String title, int page, String sort) {
        addSubscription(ApiModel.getInstance().getEMallSearchResult(title, page, sort)
                .doOnSubscribe(() -> {
                    showDefaultLoading();
                })
                .doOnTerminate(() -> {
                    dismissLoading();
                })
                .subscribe(new HttpFunc<EMallSearchResultEntity>() {

                    @Override
                    public void onNext(EMallSearchResultEntity data) {
                        super.onNext(data);
                        ((SearchResultActivityView) view).showSearchResult(data, page);
                        // Page 1 calls showLoading. Otherwise the recommend block's paging
                        // decides: current_page 2 with last_page 2 calls showEmpty, and
                        // current_page 1 with last_page 3 calls hideLoading.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else if (data.getData().getRecommend().getCurrent_page() >= data.getData().getRecommend().getLast_page()) {
                            ((PageView) view).showEmpty();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors render nothing and set the footer from the requested page alone.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }

                })
        );
    }
}
