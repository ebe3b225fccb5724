/*
 * Requests loan summary data for a member and passes it to MyLoanView after converting it to
 * LeaseMyLoanEntity.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseMyLoanEntity;

public class MyLoanPresenter extends BasePresenter {
    public MyLoanPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void loadLoan(String verifyToken, String member_id) {
        addSubscription(
                ApiModel.getInstance()
                        .submitReceipt(verifyToken, member_id)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<Object>() {
                            @Override
                            public void onNext(Object o) {

                                // The untyped response must be a LinkedTreeMap, or the cast fails.
                                // The map is turned into JSON and parsed into the entity, with
                                // keys matched to fields by name.
                                LinkedTreeMap treeMap = (LinkedTreeMap) o;
                                Gson gson = new Gson();
                                LeaseMyLoanEntity entity = gson.fromJson(gson.toJson(treeMap), LeaseMyLoanEntity.class);
                                ((MyLoanView) view).showLoan(entity);
                            }

                        })
        );
    }
}
