/*
 * Loads a shop's product listing, either together with its category data or alone.
 * loadClassifyAndProducts merges two requests under one loading indicator and routes each result
 * by type to AllProductView. loadAllProducts sends one product page to a ClassifyProductView and
 * also reports failures to it. The two methods cast the held view to different interfaces, so the
 * view must implement whichever one matches the method called.
 */
package com.bribeto.emall.module.shop.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AllProductEntity;
import com.bribeto.emall.entity.ClassifyEntity;

import rx.Observable;

public class AllProductPresenter extends BasePresenter {
    public AllProductPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    public void loadClassifyAndProducts(int shopId, String md5, String keyword, String storeTypeId, int page) {
        Observable<ClassifyEntity> classifyObservable = ApiModel.getInstance().getClassify(shopId, md5);
        Observable<AllProductEntity> allProductEntityObservable = ApiModel.getInstance().getAllProduct(md5, shopId, keyword, storeTypeId, page);
        // merge subscribes to both requests at once and emits results in arrival order, so
        // products may reach the view before or after the categories. doOnTerminate runs once,
        // after both finish or as soon as either fails.
        Observable<?> observable = Observable.merge(allProductEntityObservable, classifyObservable);
        addSubscription(observable.doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // Anything that is not a ClassifyEntity is cast to AllProductEntity. That
                        // holds because only these two sources are merged.
                        if (o instanceof ClassifyEntity) {
                            ((AllProductView) view).showClassify((ClassifyEntity) o);
                        } else {
                            ((AllProductView) view).showAllProducts((AllProductEntity) o);
                        }
                    }
                }));
    }

    public void loadAllProducts(int shopId, String md5, String keyword, String storeTypeId, int page) {
        addSubscription(ApiModel.getInstance().getAllProduct(md5, shopId, keyword, storeTypeId, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AllProductEntity>() {
                    @Override
                    public void onNext(AllProductEntity allProductEntity) {
                        super.onNext(allProductEntity);
                        ((ClassifyProductView) view).showProducts(allProductEntity);
                    }

                    // Unlike the merged load, a failure here also calls showLoadError after
                    // HttpFunc's own handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((ClassifyProductView) view).showLoadError();
                    }
                }));
    }

}
