/*
 * Loads one order's settlement details and the invoicing arguments, passing each result to a
 * SotInvoicingView. Both requests show a loading indicator on subscribe, hide it on terminate and
 * are registered with the presenter's subscriptions. The bound view is cast to SotInvoicingView,
 * so it must implement that interface.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ArgumentEntity;
import com.bribeto.emall.entity.YmzcJieShuEntity;

public class SotInvoicingPresenter extends BasePresenter {

    public SotInvoicingPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     *获取结算详情
     */
    public void requestSettlement(String token, int user_id, String order_id) {
        // Sends the fixed type string "jieshu" with the order id; the base onNext runs before the
        // entity goes to showSettlement.
        addSubscription(ApiModel.getInstance().getSettlementInfo(token, user_id, "jieshu", order_id)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcJieShuEntity>() {
                    @Override
                    public void onNext(YmzcJieShuEntity entity) {
                        super.onNext(entity);
                        ((SotInvoicingView) view).showSettlement(entity);
                    }
                }));
    }

    /**
     *请求开票参数，返回链接交给页面
     */
    public void requestInvoice(String token, int user_id, int inter_id, int loginType, String device_id, String mobile) {
        // device_id and mobile go into the request unchanged; of the response, only the url from
        // its data object reaches the view.
        addSubscription(ApiModel.getInstance().getFileArgument(token, user_id, inter_id, loginType, device_id, mobile)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ArgumentEntity>() {
                    @Override
                    public void onNext(ArgumentEntity entity) {
                        // The URL is passed on only when the response carries a data object.
                        super.onNext(entity);
                        if (entity.getData() != null) {
                            ((SotInvoicingView) view).showInvoiceUrl(entity.getData().getUrl());
                        }
                    }
                }));
    }

}
