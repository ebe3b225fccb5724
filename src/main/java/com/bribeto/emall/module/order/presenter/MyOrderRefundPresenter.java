/*
 * Drives a refund in two steps: loadRefundInfo fetches the data the form needs, then applyRefund
 * submits an amount. Each request carries a fixed mode string, apply for the info and affirm for
 * the submission, shows a loading indicator while it runs, and reports to a MyOrderRefundView.
 */
package com.bribeto.emall.module.order.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyOrderRefundInfoEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

public class MyOrderRefundPresenter extends BasePresenter {
    public MyOrderRefundPresenter(Context mContext, BaseView baseView) {
        super(mContext, baseView);
    }

    /**
     * 申请退款-退款信息
     */
    public void loadRefundInfo(String uid, String order_id, String goods_id) {
        addSubscription(ApiModel.getInstance().getRefundInfo(uid, order_id, goods_id, "apply")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<MyOrderRefundInfoEntity>() {
                    @Override
                    public void onNext(MyOrderRefundInfoEntity entity) {
                        super.onNext(entity);
                        ((MyOrderRefundView) view).showRefundInfo(entity);
                    }
                }));
    }

    /**
     * 提交退款申请
     */
    public void applyRefund(String uid, String order_id, String goods_id, String amount) {
        // An empty amount is rejected locally with a toast and no request is sent; any other text,
        // even non-numeric, goes to the server without a check.
        if (StringUtil.isEmpty(amount)) {
            ToastUtils.show("请输入退款金额");
            return;
        }
        addSubscription(ApiModel.getInstance().refundOrder(uid, order_id, goods_id, "affirm", amount)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        // The toast and onRefundApplied run only from onNext, so a failed request
                        // never tells the view the refund went through.
                        ToastUtils.show("申请退款成功，等待商家审核");
                        ((MyOrderRefundView) view).onRefundApplied();
                    }
                }));
    }
}
