/*
 * Requests loan list data and passes it to MyLoanListView as a typed entity.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseMyLoanListEntity;

public class MyLoanListPresenter extends BasePresenter {
    public MyLoanListPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The response arrives untyped, so onNext converts it: it is cast to Gson's LinkedTreeMap,
     * written back to JSON and parsed as LeaseMyLoanListEntity. A response that is not a
     * LinkedTreeMap makes the cast throw ClassCastException.
     */
    public void loadLoanList(String verifyToken, String orderSn) {
        addSubscription(
                ApiModel.getInstance()
                        .submitReceipt(verifyToken, orderSn)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<Object>() {
                            @Override
                            public void onNext(Object o) {

                                LinkedTreeMap treeMap = (LinkedTreeMap) o;
                                Gson gson = new Gson();
                                // The JSON round trip maps the map's keys onto the entity's fields
                                // by name.
                                LeaseMyLoanListEntity entity = gson.fromJson(gson.toJson(treeMap), LeaseMyLoanListEntity.class);
                                ((MyLoanListView) view).showLoanList(entity);
                            }
                        })
        );

    }
}
