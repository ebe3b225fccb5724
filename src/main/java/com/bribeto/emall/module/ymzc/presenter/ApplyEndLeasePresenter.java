/*
 * Loads end-of-lease information for an order and submits the end-lease request. Both calls report
 * to an ApplyEndLeaseView.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.YmzcApplyEndLeaseEntity;
import com.bribeto.emall.utils.ToastUtils;

public class ApplyEndLeasePresenter extends BasePresenter {
    public ApplyEndLeasePresenter(Context context, BaseView baseView) {
        super(context, baseView);
        final Context activity = this.contextRef.get();
    }

    /**
     * Requests the data with the "jieshu" action and hands it to showEndLeaseInfo.
     */
    public void loadEndLeaseInfo(String token, int id, String orderId) {
        addSubscription(ApiModel.getInstance().applyEndLease(token, id, "jieshu", orderId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcApplyEndLeaseEntity>() {
                    @Override
                    public void onNext(YmzcApplyEndLeaseEntity data) {
                        ((ApplyEndLeaseView) view).showEndLeaseInfo(data);
                    }
                }));
    }

    public void applyEndLease(String token, int id, String orderId, int type) {
        // A negative type means no reason was picked, for example -1. Zero and above are sent with
        // the "tuizu" action.
        if (type < 0) {
            ToastUtils.show("请选择原因");
        } else {
            addSubscription(ApiModel.getInstance().submitRemark(token, id, "tuizu", orderId, type)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(new HttpFunc<NomalEntity>() {
                        @Override
                        public void onNext(NomalEntity data) {
                            ((ApplyEndLeaseView) view).onApplySuccess();
                        }
                    }));
        }
    }
}
