/*
 * Loads one page of the shops the user follows and passes it to FocusShopView.showFocusShop. The
 * showLoading flag lets a caller skip the loading indicator entirely. When it is false, neither
 * the show step nor the dismiss step runs.
 */
package com.bribeto.emall.module.shop.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.FocusShopEntity;

public class FocusShopPresenter extends BasePresenter {
    public FocusShopPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    public void loadFocusShop(String md5, int page, boolean showLoading) {
        addSubscription(ApiModel.getInstance().getFocusShop(md5, page)
                .doOnSubscribe(() -> {
                    // The same flag guards both ends, so this call never dismisses an indicator it
                    // did not show.
                    if (showLoading)
                        showDefaultLoading();
                })
                .doOnTerminate(() -> {
                    if (showLoading) dismissLoading();
                })
                .subscribe(new HttpFunc<FocusShopEntity>() {
                    @Override
                    public void onNext(FocusShopEntity focusShopEntity) {
                        super.onNext(focusShopEntity);
                        ((FocusShopView) view).showFocusShop(focusShopEntity);
                    }
                }));
    }
}
