/*
 * Fetches an agreement document URL in one of two ways: by alias through getArgumentByAlias, or
 * through getLeaseAgreement with the order, phone, type and two card image paths. Both methods
 * show the loading indicator while running. They pass the URL to LeaseArgumentView only when the
 * reply's data is non-null; otherwise the view is left as it was.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ArgumentEntity;
import com.bribeto.emall.entity.LeaseAgreeEntity;

public class LeaseArgumentPresenter extends BasePresenter {
    public LeaseArgumentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * type, orderId, token and shop_ring are forwarded unchanged to getArgumentByAlias.
     */
    public void loadLeaseArgument(String qqs, int userKey, String type, String orderId, String token, String shop_ring) {
        addSubscription(ApiModel.getInstance().getArgumentByAlias(qqs, userKey, type, orderId, token, shop_ring).
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<ArgumentEntity>() {

                    @Override
                    public void onNext(ArgumentEntity data) {
                        super.onNext(data);
                        // A reply with null data sends nothing to the view, so getUrl is never
                        // called on null.
                        if (data.getData() != null){
                            ((LeaseArgumentView) view).showArgumentUrl(data.getData().getUrl());
                        }
                    }
                }));
    }

    /**
     * The two card image paths are forwarded as given; the URL is read from LeaseAgreeEntity the
     * same way as from ArgumentEntity.
     */
    public void loadLeaseAgreement(String qqs, String orderId, String phone, String type, String cardReversePath, String cardObversePath) {
        addSubscription(ApiModel.getInstance().getLeaseAgreement(qqs, orderId, phone, type, cardReversePath, cardObversePath).
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<LeaseAgreeEntity>() {

                    @Override
                    public void onNext(LeaseAgreeEntity data) {
                        super.onNext(data);
                        if (data.getData() != null){
                            ((LeaseArgumentView) view).showArgumentUrl(data.getData().getUrl());
                        }
                    }
                }));
    }

}
