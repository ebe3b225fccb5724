/*
 * Loads one page of a shop's recommended products and passes it to
 * ShopRecommendsView.showRecommends. The default loading indicator runs for the whole request. A
 * failure is reported through showLoadError after HttpFunc's own handling.
 */
package com.bribeto.emall.module.shop.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AllProductEntity;

/**
 * describe:店铺推荐
 */
public class ShopRecommendsPresenter extends BasePresenter {
    public ShopRecommendsPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /**
     * The method takes shopId before md5, but getRecommendProduct takes md5 first. keyword, id and
     * page pass through unchanged.
     */
    public void loadRecommends(int shopId, String md5, String keyword, String id, int page) {
        addSubscription(ApiModel.getInstance().getRecommendProduct(md5, shopId, keyword, id, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AllProductEntity>() {
                    @Override
                    public void onNext(AllProductEntity classifyEntity) {
                        super.onNext(classifyEntity);
                        ((ShopRecommendsView) view).showRecommends(classifyEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((ShopRecommendsView) view).showLoadError();
                    }
                }));
    }
}
