/*
 * Fetches service sites near a latitude/longitude pair and passes the result to a ServiceSiteView.
 * The default loading indicator shows while the request runs.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NearServiceSiteEntity;

public class ServiceSitePresenter extends BasePresenter {

    public ServiceSitePresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * Loading shows on subscribe and is dismissed when the request completes or fails. The view
     * given to the constructor must implement ServiceSiteView, or the cast in onNext throws
     * ClassCastException.
     */
    public void loadNearSites(double lat, double lng) {
        addSubscription(
                ApiModel.getInstance().getNearServiceSite(lat,lng)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<NearServiceSiteEntity>() {
                            @Override
                            public void onNext(NearServiceSiteEntity nearSiteBean) {
                                ((ServiceSiteView) view).showNearSites(nearSiteBean);
                            }
                        })
        );
    }


}
