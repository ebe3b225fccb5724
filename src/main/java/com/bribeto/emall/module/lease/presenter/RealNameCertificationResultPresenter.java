/*
 * Submits the verified identity details. On success it toasts the server's message and tells the
 * view the result was submitted.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.ToastUtils;

public class RealNameCertificationResultPresenter extends BasePresenter {
    public RealNameCertificationResultPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    public void submitResult(String id, String appKey, String id_type, String id_number, String id_card){
        // The act is fixed to "add", and the id parameter goes last, after the card fields.
        addSubscription(ApiModel.getInstance().submitAuthResult("add",appKey,id_type,id_number,id_card,id)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<NomalEntity>() {
            @Override
            public void onNext(NomalEntity nomalEntity) {
                // The message text comes from the response, so the server decides what is shown.
                ToastUtils.show(nomalEntity.getMsg());
                ((RealnameCertificationResultView)view).onResultSubmitted();
            }
        }));
    }
}
