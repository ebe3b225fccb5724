/*
 * Loads recommended goods from the same index endpoint as the home page and reports paging state
 * through PageView before passing the response on. The view must implement both PageView and
 * HomeRecommendFragmentView.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddIndexPddEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class HomeRecommendFragmentPresenter extends BasePresenter {


    public HomeRecommendFragmentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * page is read inside the callback to pick the paging signal once the response arrives.
     */
    public void loadRecommend(final int page) {
        addSubscription(ApiModel.getInstance().getDaoGouIndexPdd(page)
                .subscribe(new HttpFunc<DaoGouPddIndexPddEntity>() {
                    @Override
                    public void onNext(DaoGouPddIndexPddEntity daoGouPddIndexPddEntity) {
                        super.onNext(daoGouPddIndexPddEntity);
                        // After the first page, current_page 2 with last_page 2 calls showEmpty
                        // and current_page 1 of 2 calls hideLoading. showRecommend runs in every
                        // success case.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            if (daoGouPddIndexPddEntity.getData().getGoods_list().getCurrent_page()
                                    >= daoGouPddIndexPddEntity.getData().getGoods_list().getLast_page()) {
                                ((PageView) view).showEmpty();
                            } else {
                                ((PageView) view).hideLoading();
                            }
                        }
                        ((HomeRecommendFragmentView) view).showRecommend(daoGouPddIndexPddEntity);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure sends showLoading and then hideLoading, and showRecommend is
                        // not called.
                        super.onError(throwable);
                        ((PageView) view).showLoading();
                        ((PageView) view).hideLoading();
                    }
                }));
    }
}
