/*
 * Loads a user's bank card list page by page, and can make a card the default or delete it. Both
 * changing calls use flatMap to chain getBankBinding into a fresh load of page 1. One loading
 * dialog therefore covers both requests, and the list is redrawn from the server after each
 * change. The view is cast to both PageView and MyBankListView, so the screen must implement both.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseMyBankListEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.utils.ToastUtils;

import rx.Observable;
import rx.functions.Func1;

public class MyBankListPresenter extends BasePresenter {
    public MyBankListPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The "new_list" argument selects the list request for plain loads and also for the reloads
     * after a change.
     */
    public void loadBankList(String verifyToken, int id, int page, boolean showLoading) {
        addSubscription(
                ApiModel.getInstance()
                        .getLeaseMyBankList(verifyToken, id, page, "new_list")
                        .doOnSubscribe(() -> {
                            if (showLoading) {
                                showDefaultLoading();
                            }
                        })
                        .doOnTerminate(() -> {
                            if (showLoading) {
                                dismissLoading();
                            }
                        })
                        .subscribe(new HttpFunc<LeaseMyBankListEntity>() {
                            @Override
                            public void onNext(LeaseMyBankListEntity entity) {
                                // Page 1 calls showLoading and later pages call hideLoading.
                                // onError repeats the same split, so the view gets the same
                                // PageView call for a page whether the request succeeds or fails.
                                if (page == 1) {
                                    ((PageView) view).showLoading();
                                } else {
                                    ((PageView) view).hideLoading();
                                }
                                ((MyBankListView) view).showBankList(page, entity);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (page == 1) {
                                    ((PageView) view).showLoading();
                                } else {
                                    ((PageView) view).hideLoading();
                                }
                            }
                        })
        );
    }

    /**
     * Sends "editDefult" for card_id through getBankBinding. The toast and the reload from page 1
     * happen only after that call succeeds. If the binding call fails, flatMap never runs, so no
     * toast appears and the list is not refreshed.
     */
    public void setDefaultCard(String verifyToken, int id, int card_id) {
        addSubscription(
                ApiModel.getInstance()
                        .getBankBinding(verifyToken, id, "editDefult", card_id)
                        .flatMap((Func1<NomalEntity, Observable<LeaseMyBankListEntity>>) entity -> {
                            ToastUtils.show("设置成功");
                            return ApiModel.getInstance().getLeaseMyBankList(verifyToken, id, 1, "new_list");
                        })
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<LeaseMyBankListEntity>() {
                            // Page 1 is passed to match the page that was reloaded.
                            @Override
                            public void onNext(LeaseMyBankListEntity entity) {
                                ((MyBankListView) view).showBankList(1, entity);
                            }
                        })
        );
    }

    /**
     * Same flow as setDefaultCard, but through getBankBinding with "delCard".
     */
    public void deleteCard(String verifyToken, int id, int card_id) {
        // As with setDefaultCard, a failed delete skips both the toast and the reload.
        addSubscription(
                ApiModel.getInstance()
                        .getBankBinding(verifyToken, id, "delCard", card_id)
                        .flatMap((Func1<NomalEntity, Observable<LeaseMyBankListEntity>>) entity -> {
                            ToastUtils.show("删除成功");
                            return ApiModel.getInstance().getLeaseMyBankList(verifyToken, id, 1, "new_list");
                        })
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<LeaseMyBankListEntity>() {
                            @Override
                            public void onNext(LeaseMyBankListEntity entity) {
                                ((MyBankListView) view).showBankList(1, entity);
                            }
                        })
        );
    }
}
