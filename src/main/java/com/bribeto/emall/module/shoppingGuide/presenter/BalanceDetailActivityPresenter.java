/*
 * Loads one page of balance details with the overlay shown, hands the page to the view and then
 * signals whether more pages exist. The view must implement both BalanceDetailActivityView and
 * PageView.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.BalanceDetailEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class BalanceDetailActivityPresenter extends BasePresenter {
    public BalanceDetailActivityPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取余额明细
     */
    public void loadBalanceDetail(int page) {
        addSubscription(ApiModel.getInstance().getBalanceDetail(page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<BalanceDetailEntity>() {
                    @Override
                    public void onNext(BalanceDetailEntity entity) {
                        super.onNext(entity);
                        ((BalanceDetailActivityView) view).showBalanceDetail(entity, page);
                        // The data reaches the view before the paging signals. Page 1 ends the
                        // refresh; a later page ends the load-more, and page 4 of 4, for example,
                        // then also calls showEmpty.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            ((PageView) view).hideLoading();
                            if (entity.getData().getCurrent_page() >= entity.getData().getLast_page()) {
                                ((PageView) view).showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the indicator matching the requested page is stopped, so page
                        // 1 ends the refresh and later pages end the load-more.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }
                }));
    }
}
