/*
 * Loads pages of nearby-city shops and passes each one to the view with the server's last page and
 * the requested page size. It then sets the paging footer through PageView, so the bound view must
 * implement both NearCityActivityView and PageView.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallNearCityShopEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class NearCityActivityPresenter extends BasePresenter {
    public NearCityActivityPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /**
     * The dialog flag controls only the blocking loading dialog. PageSize is sent to the API and
     * also handed back to the view.
     */
    public void loadNearCityShops(int page, int PageSize, boolean dialog) {
        addSubscription(ApiModel.getInstance().getNearCityShops(page, PageSize)
                .doOnSubscribe(() -> {
                    if (dialog) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (dialog) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<EMallNearCityShopEntity>() {

                    @Override
                    public void onNext(EMallNearCityShopEntity data) {
                        super.onNext(data);
                        ((NearCityActivityView) view).showNearCityShops(data, page, data.getData().getList().getLast_page(), PageSize);
                        // Page 1 calls showLoading. Later pages use the server's paging fields,
                        // not the requested number: current_page 4 with last_page 4 calls
                        // showEmpty, and current_page 2 with last_page 4 calls hideLoading.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else if (data.getData().getList().getCurrent_page() >= data.getData().getList().getLast_page()) {
                            ((PageView) view).showEmpty();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure renders nothing and resets the footer using only the requested
                        // page number.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }

                })
        );
    }
}
