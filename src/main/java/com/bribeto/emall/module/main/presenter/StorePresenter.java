/*
 * Presenter for a store screen that issues requests through ApiModel and, for the index loads,
 * pushes results to a StoreView cast from the base view field. Each request shows the default
 * loading dialog on subscribe and dismisses it on terminate, and its subscription is registered
 * through addSubscription.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.NoneShopException;
import com.bribeto.emall.entity.IndexNewEntity;
import com.bribeto.emall.entity.NomalEntity;

@SuppressWarnings("ALL")
public class StorePresenter extends BasePresenter {
    public StorePresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /**
     * Sends the agreeOrder request; onNext runs only the base handling, so the view is not updated
     * by the response.
     */
    public void requestStoreBasic(String uid, int publish_id) {
        addSubscription(ApiModel.getInstance().agreeOrder(uid, publish_id)
                .doOnSubscribe(() -> showDefaultLoading())
                .doOnTerminate(() -> dismissLoading())
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity nomalEntity) {
                        super.onNext(nomalEntity);
                    }
                }));
    }

    /**
     * Loads the store index for uid and record_id and hands the entity to showIndex.
     */
    public void loadIndexNew(String uid, int record_id){
        addSubscription(ApiModel.getInstance().getShopHomeIndex(uid, record_id)
                .doOnSubscribe(() -> showDefaultLoading())
                .doOnTerminate(() -> dismissLoading())
                .subscribe(new HttpFunc<IndexNewEntity>() {
                    @Override
                    public void onNext(IndexNewEntity indexNewEntity) {
                        super.onNext(indexNewEntity);
                        ((StoreView) view).showIndex(indexNewEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a NoneShopException whose code is 10 switches the view to the
                        // no-shop state; every other error gets just the base error handling.
                        if(e instanceof NoneShopException){
                           int code =  ((NoneShopException) e).getCode();
                            if(code == 10){
                                ((StoreView) view).showNoShop();
                            }
                        }
                    }
                }));
    }

    /**
     * Calls the same getShopHomeIndex endpoint as loadIndexNew but has no error branch, so
     * showNoShop is never triggered from here.
     */
    public void loadIndexNewList(String shopid, int userId){
        addSubscription(ApiModel.getInstance().getShopHomeIndex(shopid, userId)
                .doOnSubscribe(() -> showDefaultLoading())
                .doOnTerminate(() -> dismissLoading())
                .subscribe(new HttpFunc<IndexNewEntity>() {
                    @Override
                    public void onNext(IndexNewEntity indexNewEntity) {
                        super.onNext(indexNewEntity);
                        ((StoreView) view).showIndex(indexNewEntity);
                    }
                }));
    }
}
