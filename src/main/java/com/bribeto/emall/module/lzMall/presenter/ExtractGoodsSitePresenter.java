package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallCreateOrderSiteListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

import rx.functions.Action0;

/**
 * The view must implement both PageView and ExtractGoodsSiteView, because onNext casts it to each.
 */
public class ExtractGoodsSitePresenter extends BasePresenter {
    public ExtractGoodsSitePresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void loadSites(int page, String uid, String token, int mapType, int type, String cityName, String address) {
        addSubscription(ApiModel.getInstance().getSiteList(page, uid, token, mapType, type, cityName, address)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate((Action0) this::dismissLoading)
                .subscribe(new HttpFunc<EMallCreateOrderSiteListEntity>() {

                    @Override
                    public void onNext(EMallCreateOrderSiteListEntity model) {
                        super.onNext(model);
                        // The first page always takes this branch, even when it is also the last
                        // one. For example, page 1 of 1 calls showLoading and not showEmpty.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else if (model.getData().getCurrent_page() >= model.getData().getLast_page()) {
                            ((PageView) view).showEmpty();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                        ((ExtractGoodsSiteView) view).showSites(model, page);
                    }

                }));
    }
}
