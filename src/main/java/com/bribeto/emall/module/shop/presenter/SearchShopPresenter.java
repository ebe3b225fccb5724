/*
 * Handles a search screen that looks up products or shops, and lets the user pick a shop as their
 * default. Each search method fetches one result page through ApiModel and hands it to
 * SearchShopView. onSearchInput makes no request. It stores the shop id through CommUtil and then
 * posts a MainEvent tagged freshIndex on the default EventBus. Only the two searches show and
 * dismiss the loading indicator.
 */
package com.bribeto.emall.module.shop.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MainEvent;
import com.bribeto.emall.entity.SearchProductEntity;
import com.bribeto.emall.entity.SearchShopEntity;
import com.bribeto.emall.utils.CommUtil;

import org.greenrobot.eventbus.EventBus;

public class SearchShopPresenter extends BasePresenter {

    public SearchShopPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /** The shop the user enters becomes their store, and the main screen shows it. */
    public void onSearchInput(String md5, int shopId) {
        // The id is stored before the event is posted, so a subscriber that reads the default shop
        // id sees the new value. md5 is not used here.
        CommUtil.getInstance().setDefaultShopId(shopId);
        EventBus.getDefault().post(new MainEvent("freshIndex"));
    }

    /**
     * The search text is passed as feedback to searchProduct. A failure gets only HttpFunc's
     * default handling, so the view is not told.
     */
    public void searchProducts(String md5, String feedback, int page) {
        addSubscription(ApiModel.getInstance().searchProduct(md5, feedback, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<SearchProductEntity>() {
                    @Override
                    public void onNext(SearchProductEntity searchProductEntity) {
                        super.onNext(searchProductEntity);
                        ((SearchShopView) view).showSearchProducts(searchProductEntity);
                    }
                }));
    }

    /**
     * Same flow as searchProducts, requesting one page of shops that match keyword.
     */
    public void searchShops(String md5, String keyword, int page) {
        addSubscription(ApiModel.getInstance().searchShop(md5, keyword, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<SearchShopEntity>() {
                    @Override
                    public void onNext(SearchShopEntity searchShopEntity) {
                        super.onNext(searchShopEntity);
                        ((SearchShopView) view).showSearchShops(searchShopEntity);
                    }
                }));
    }

}
