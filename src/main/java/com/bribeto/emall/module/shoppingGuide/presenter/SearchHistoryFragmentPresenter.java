/*
 * Loads a page of search history and passes it to SearchHistoryFragmentView, in one of two modes
 * chosen by isShowLoading. With loading shown, the request is wrapped in the default indicator and
 * paging state is set on the view through PageView; without it, the data is delivered alone, with
 * no paging state and no error handling beyond HttpFunc's own.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddSearchHistoryEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class SearchHistoryFragmentPresenter extends BasePresenter {

    public SearchHistoryFragmentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void loadSearchHistory(int page, boolean isShowLoading) {
        // The flag picks the whole pipeline, not just the indicator: only this branch touches
        // PageView, so a silent refresh never changes the showEmpty or hideLoading state.
        if (isShowLoading) {
            addSubscription(ApiModel.getInstance()
                    .getDaoGouPddSearchHistory(page)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(new HttpFunc<DaoGouPddSearchHistoryEntity>() {
                        // Example: page 1 always gives showLoading; page 3 with current_page 3 and
                        // last_page 3 gives showEmpty; page 2 with current_page 2 and last_page 5
                        // gives hideLoading.
                        @Override
                        public void onNext(DaoGouPddSearchHistoryEntity daoGouPddSearchHistoryEntity) {
                            super.onNext(daoGouPddSearchHistoryEntity);
                            //判断是否是第一页 如果是,加载动画，如果不是，判断是否有下一页,如果有,隐藏动画,如果没有,展示EMPTY
                            if (page == 1) {
                                ((PageView) view).showLoading();
                            } else if (daoGouPddSearchHistoryEntity.getData().getGoods_list().getCurrent_page() >= daoGouPddSearchHistoryEntity.getData().getGoods_list().getLast_page()) {
                                ((PageView) view).showEmpty();
                            } else {
                                ((PageView) view).hideLoading();
                            }
                            ((SearchHistoryFragmentView) view).showSearchHistory(daoGouPddSearchHistoryEntity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ((PageView) view).showLoading();
                            ((PageView) view).hideLoading();
                        }
                    })
            );
        }else{
            // Silent branch: the view receives the history directly, and here it only needs to
            // implement SearchHistoryFragmentView, since no PageView cast happens.
            addSubscription(ApiModel.getInstance()
                    .getDaoGouPddSearchHistory(page)
                    .subscribe(new HttpFunc<DaoGouPddSearchHistoryEntity>() {
                        @Override
                        public void onNext(DaoGouPddSearchHistoryEntity daoGouPddSearchHistoryEntity) {
                            super.onNext(daoGouPddSearchHistoryEntity);
                            ((SearchHistoryFragmentView) view).showSearchHistory(daoGouPddSearchHistoryEntity);
                        }
                    })
            );
        }
    }
}
