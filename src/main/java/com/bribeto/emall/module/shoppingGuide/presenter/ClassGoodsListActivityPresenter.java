/*
 * Loads goods lists in two forms, a filtered list by sort, category, keyword and page size, and a
 * list for a special type. Both follow the same path: optional overlay, paging signals from the
 * goods_list page numbers, then the data to ClassGoodsListActivityView. The view must also
 * implement PageView.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;
import com.bribeto.emall.entity.DaoGouPddSpecialGoodsListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class ClassGoodsListActivityPresenter extends BasePresenter {

    public ClassGoodsListActivityPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取商品列表
     */
    public void loadGoodsList(int page, String sort, String cat_id, String keyword, int size, boolean needLoading) {
        // needLoading guards both the show and the dismiss, so they always come in pairs.
        addSubscription(ApiModel.getInstance().getGoodsList(page, sort, cat_id, keyword, size)
                .doOnSubscribe(() -> {
                    if (needLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (needLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouPddGoodsListEntity>() {
                    @Override
                    public void onNext(DaoGouPddGoodsListEntity entity) {
                        super.onNext(entity);
                        // Page 1 ends the refresh. A later page is compared with last_page:
                        // current 5 of 5 calls showEmpty, 4 of 5 calls hideLoading.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            if (entity.getData().getGoods_list().getCurrent_page() >= entity.getData().getGoods_list().getLast_page()) {
                                ((PageView) view).showEmpty();
                            } else {
                                ((PageView) view).hideLoading();
                            }
                        }
                        ((ClassGoodsListActivityView) view).showGoodsList(entity);
                    }

                    // Both callbacks run because the request may have been either a refresh or a
                    // load-more.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((PageView) view).showLoading();
                        ((PageView) view).hideLoading();
                    }
                }));
    }

    /**
     * 获取商品列表--特殊类目
     */
    public void loadSpecialGoodsList(int page, String type, boolean needLoading) {
        // Same flow as loadGoodsList, but the request carries only the page and the type, and the
        // result goes to showSpecialGoodsList.
        addSubscription(ApiModel.getInstance().getSpecialGoods(page, type)
                .doOnSubscribe(() -> {
                    if (needLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (needLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouPddSpecialGoodsListEntity>() {
                    @Override
                    public void onNext(DaoGouPddSpecialGoodsListEntity entity) {
                        super.onNext(entity);
                        // Same paging rule: page 1 ends the refresh; a later page at or past
                        // last_page calls showEmpty, otherwise hideLoading.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            if (entity.getData().getGoods_list().getCurrent_page() >= entity.getData().getGoods_list().getLast_page()) {
                                ((PageView) view).showEmpty();
                            } else {
                                ((PageView) view).hideLoading();
                            }
                        }
                        ((ClassGoodsListActivityView) view).showSpecialGoodsList(entity);
                    }

                    // Stops both indicators, as in loadGoodsList.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((PageView) view).showLoading();
                        ((PageView) view).hideLoading();
                    }
                }));
    }
}
