/*
 * Presenter that fetches a shop's home data with RxJava and pushes it to a ShopHomeFragmentView
 * cast from the base view field. loadShopHome fires the category and shop-info requests together
 * and routes each result by its runtime type. loadShopGoods fetches one page of goods for a
 * category. Both methods register their subscription through addSubscription and show the default
 * loading dialog only when their loading flag is true.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallShopCatsEntity;
import com.bribeto.emall.entity.EMallShopGoodsEntity;
import com.bribeto.emall.entity.EMallShopInfoEntity;

import rx.Observable;

@SuppressWarnings("ALL")
public class ShopHomeFragmentPresenter extends BasePresenter {
    public ShopHomeFragmentPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }


    public void loadShopHome(String shop_id, String user_id, boolean loading) {
        // Observable.merge subscribes to both requests at once and emits results in arrival order,
        // so the categories may come before or after the shop info; onNext has to tell them apart
        // by type.
        addSubscription(Observable.merge(ApiModel.getInstance().getEMallShopCats(shop_id),
                ApiModel.getInstance().getEMallShopInfo(shop_id, user_id))
                .doOnSubscribe(() -> {
                    // The dismiss step below checks the same flag, so the dialog is only dismissed
                    // when this call showed it.
                    if (loading) {
                        showDefaultLoading();
                    }
                }).doOnTerminate(() -> {
                    if (loading) {
                        dismissLoading();
                    }
                }).subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        // An error from either merged request ends the whole merge, so the view is
                        // told loading finished even if the categories already arrived.
                        super.onError(e);
                        ((ShopHomeFragmentView) view).showLoadFinish();
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // Anything that is not shop info is treated as the category entity;
                        // showLoadFinish fires with the info result only, not with the categories.
                        if (o instanceof EMallShopInfoEntity) {
                            ((ShopHomeFragmentView) view).showShopInfo((EMallShopInfoEntity) o);
                            ((ShopHomeFragmentView) view).showLoadFinish();
                        } else {
                            ((ShopHomeFragmentView) view).showShopCats((EMallShopCatsEntity) o);
                        }
                    }
                }));
    }


    /**
     * Loads one page of a shop category's goods; cat_id is handed back to the view together with
     * the result.
     */
    public void loadShopGoods(String shop_id, String cat_id, int page, boolean loading) {
        addSubscription(ApiModel.getInstance().getShopGoods(shop_id, cat_id, page)
                .doOnSubscribe(() -> {
                    if (loading) {
                        showDefaultLoading();
                    }
                }).doOnTerminate(() -> {
                    if (loading) {
                        dismissLoading();
                    }
                }).subscribe(new HttpFunc<EMallShopGoodsEntity>() {
                    @Override
                    public void onNext(EMallShopGoodsEntity entity) {
                        super.onNext(entity);
                        ((ShopHomeFragmentView) view).showShopGoods(entity, cat_id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view only gets showGoodsLoadFailed(true); no retry
                        // happens here.
                        super.onError(e);
                        ((ShopHomeFragmentView) view).showGoodsLoadFailed(true);
                    }
                }));
    }

}
