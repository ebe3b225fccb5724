/*
 * Loads an order's refund details and submits a cancel request with a reason and, for Alipay, the
 * account holder's name and account. Both calls report to an ApplyCancelOrderView.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.RentCarApplyCancelDetailEntity;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

public class ApplyCancelOrderPresenter extends BasePresenter {
    public ApplyCancelOrderPresenter(Context context, BaseView baseView) {
        super(context, baseView);
        final Context activity = this.contextRef.get();
    }

    /**
     * Requests the order detail with the "refund" action and passes the result to
     * showCancelDetail.
     */
    public void loadCancelDetail(String token, int id, String orderId) {
        addSubscription(ApiModel.getInstance().getMyOrderDetail(token, id, "refund", orderId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<RentCarApplyCancelDetailEntity>() {
                    @Override
                    public void onNext(RentCarApplyCancelDetailEntity data) {
                        ((ApplyCancelOrderView) view).showCancelDetail(data);
                    }
                }));
    }

    /**
     * A reason is always required. The Alipay name and account are required only when payWay is 1,
     * so for other payWay values empty fields are sent as they are. Only the first failed check is
     * shown as a toast.
     */
    public void applyCancelOrder(String token, int id, int payWay, String orderId, String reason, String alipayName, String alipayAccount) {
        if (StringUtil.isEmpty(reason)) {
            ToastUtils.show("请选择原因");
        } else if (StringUtil.isEmpty(alipayName) && payWay == 1) {
            ToastUtils.show("请输入支付宝姓名");
        } else if (StringUtil.isEmpty(alipayAccount) && payWay == 1) {
            ToastUtils.show("请输入支付宝账号");
        } else {
            addSubscription(ApiModel.getInstance().submitAlipayAccount(token, id, "refund_save", orderId, reason, alipayName, alipayAccount)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(new HttpFunc<NomalEntity>() {
                        @Override
                        public void onNext(NomalEntity data) {
                            ((ApplyCancelOrderView) view).onApplySuccess();
                        }
                    }));
        }
    }
}
