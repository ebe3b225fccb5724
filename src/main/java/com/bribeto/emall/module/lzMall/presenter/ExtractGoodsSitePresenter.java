/*
 * Fetches one page of sites and updates a view that must implement both PageView and
 * ExtractGoodsSiteView, since the callback casts to each. Last-page state comes from the response,
 * and the requested page number is passed through to showSites.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallCreateOrderSiteListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class ExtractGoodsSitePresenter extends BasePresenter {
    public ExtractGoodsSitePresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The loading indicator shows for every page, separately from the paging calls made on the
     * view.
     */
    public void loadSites(int page, String uid, String token, int mapType, int type, String cityName, String address) {
        addSubscription(ApiModel.getInstance().getSiteList(page, uid, token, mapType, type, cityName, address)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<EMallCreateOrderSiteListEntity>() {

                    @Override
                    public void onNext(EMallCreateOrderSiteListEntity model) {
                        super.onNext(model);
                        // Page 1 always calls showLoading. The last page calls showEmpty, even
                        // when it is also the first one, so page 1 of 1 calls both.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        }
                        // The last-page test uses the response's current_page, not the requested
                        // page. Example: page 1 of 3 calls showLoading only, page 2 of 3 calls
                        // hideLoading, and page 3 of 3 calls showEmpty only.
                        if (model.getData().getCurrent_page() >= model.getData().getLast_page()) {
                            ((PageView) view).showEmpty();
                        } else if (page != 1) {
                            ((PageView) view).hideLoading();
                        }
                        ((ExtractGoodsSiteView) view).showSites(model, page);
                    }

                }));
    }
}
