/*
 * Backs the lease order detail screen: it loads the order info and order log, confirms an order,
 * and checks whether an order can be returned. loadOrderDetail merges two requests into one stream
 * and sends each result to the view according to its runtime type. checkReturnOrder can show a
 * list of overdue fees that leads to the cashier. It can instead open the bank payment screen when
 * a LeaseTuiXuToBankPayException arrives, or ask the view to prompt for payment. Dialogs and
 * activity starts use the context saved at construction.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;
import android.content.Intent;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.LeaseTuiXuToBankPayException;
import com.bribeto.emall.entity.LeaseMyOrderInfoEntity;
import com.bribeto.emall.entity.LeaseMyOrderLogEntity;
import com.bribeto.emall.entity.LeaseTuiXuCheckEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lease.BankPayActivity;
import com.bribeto.emall.utils.ConfirmDialogUtil;

import rx.Observable;

public class OrderDetailPresenter extends BasePresenter {

    /**
     * Holds the context passed to the constructor, the same value given to the base class, so
     * dialogs and startActivity can use it.
     */
    private Context activityContext;

    public OrderDetailPresenter(Context context, BaseView view) {
        super(context, view);
        activityContext = context;
    }

    /**
     * Observable.merge subscribes to both requests at once and emits results in arrival order, so
     * info and log may appear in either order. An error from either request ends the merged
     * stream, and a result from the other request that has not yet arrived is then not shown.
     */
    public void loadOrderDetail(String orderId, boolean showLoading) {

        addSubscription(
                Observable.merge(
                        ApiModel.getInstance().getLeaseMyOrderInfo(orderId),
                        ApiModel.getInstance().getLeaseMyOrderLog(orderId, "order_log")
                )
                    .doOnSubscribe(() -> {
                        if (showLoading) {
                            showDefaultLoading();
                        }
                    })
                    .doOnTerminate(() -> {
                        if (showLoading) {
                            dismissLoading();
                        }
                    })
                    .subscribe(new HttpFunc<Object>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ((OrderDetailView) view).hideLoading();
                        }

                        @Override
                        public void onNext(Object object) {
                            super.onNext(object);
                            // Results are told apart by type. Any other object is ignored but
                            // still leads to hideLoading, which runs after each result.
                            if (object instanceof LeaseMyOrderInfoEntity) {
                                ((OrderDetailView) view).showOrderInfo((LeaseMyOrderInfoEntity) object);
                            } else if (object instanceof LeaseMyOrderLogEntity) {
                                ((OrderDetailView) view).showOrderLog((LeaseMyOrderLogEntity) object);
                            }
                            ((OrderDetailView) view).hideLoading();
                        }
                    })
        );
    }
    /**
     * The loading dialog is shown unconditionally here. The view receives onOrderConfirmed only
     * when the request succeeds.
     */
    public void confirmOrder(String orderId, String verifyToken) {
        addSubscription(
                ApiModel.getInstance()
                        .markLeaseOrder(orderId, verifyToken)
                        .doOnSubscribe(() -> {
                             showDefaultLoading();
                        })
                        .doOnTerminate(() -> {
                            dismissLoading();
                        })
                        .subscribe(new HttpFunc<NomalEntity>() {
                            @Override
                            public void onNext(NomalEntity nomalEntity) {
                                super.onNext(nomalEntity);
                                ((OrderDetailView) view).onOrderConfirmed();
                            }
                        })
        );
    }


    /**
     * A successful result with yq_pay == 1 shows a fee dialog that leads to the cashier. Any other
     * successful result calls showPayPrompt with orderId. A LeaseTuiXuToBankPayException error
     * shows a dialog that leads to the bank payment screen, and other errors go only to the base
     * handler.
     */
    public void checkReturnOrder(String orderSn, String verifyToken, String orderId) {
        addSubscription(
                ApiModel.getInstance()
                        .getTuiXuCheck(orderSn, verifyToken,orderId )
                        .doOnSubscribe(()  ->{
                            showDefaultLoading();
                        })
                        .doOnTerminate(()  ->{
                            dismissLoading();
                        })
                        .subscribe(new HttpFunc<LeaseTuiXuCheckEntity>() {
                            @Override
                            public void onNext(LeaseTuiXuCheckEntity entity) {
                                super.onNext(entity);
                                // yq_pay must equal exactly 1. A null data block or any other
                                // value falls through to showPayPrompt.
                                if (entity.getData()!=null&&entity.getData().getYq_pay()==1){
                                    String feeLines = "";
                                    double money = 0;
                                    // Assumes getPay() and getYq_list() are present whenever
                                    // yq_pay is 1.
                                    for (LeaseTuiXuCheckEntity.DataBean.PayBean.YqListBean yq:entity.getData().getPay().getYq_list()){
                                        // Each fee becomes one line: its title, the day count in
                                        // full-width parentheses, then the amount with 元. For
                                        // example, a fee titled A for 3 days at 15.0 gives
                                        // "A（3天）15.0元".
                                        feeLines+= yq.getTitle()+"（"+yq.getDay()+"天）"+yq.getMoney()+"元"+"\n";
                                        money+= yq.getMoney();
                                    }
                                    // The total is a double sum, so fees of 15.0 and 5.5 add the
                                    // closing line 共：20.5元.
                                    feeLines+= "共："+money+"元";
                                    String desc = "您的订单已产生违约费用，请先支付!"+"\n"+feeLines;
                                    // The last argument is a tag passed to ConfirmDialogUtil, and
                                    // both dialogs in this method use the same tag.
                                    ConfirmDialogUtil.getInstance().show(activityContext, "提示", desc, "取消", "去支付", new ConfirmDialogUtil.OnClickListener() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onConfirm() {
                                            // The cashier receives the pay block's order number,
                                            // title and yq_money, not the total summed above.
                                            // isFrom 501 and dopost "chaoshiPay" are passed as
                                            // they stand.
                                            activityContext.startActivity(new Intent(activityContext, CashierActivity.class)
                                                    .putExtra("order_sn", entity.getData().getPay().getOrder_sn())
                                                    .putExtra("order_title", entity.getData().getPay().getOrder_title())
                                                    .putExtra("money", entity.getData().getPay().getYq_money())
                                                    .putExtra("isFrom", 501)
                                                    .putExtra("dopost", "chaoshiPay"));
                                        }
                                    }, "showLoanPayDialog");
                                }else {
                                    ((OrderDetailView) view).showPayPrompt(orderId);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Only this exception type opens a dialog. It leads to
                                // BankPayActivity with the orderSn passed into this method, not
                                // one from a response.
                                if (e instanceof LeaseTuiXuToBankPayException){
                                    ConfirmDialogUtil.getInstance().show(activityContext, "提示", "您有账单未支付，请先支付！", "取消", "去支付", new ConfirmDialogUtil.OnClickListener() {
                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onConfirm() {
                                            activityContext.startActivity(new Intent(activityContext, BankPayActivity.class)
                                                    .putExtra("order_sn", orderSn)
                                                    .putExtra("is_zhifu", 1)
                                                    .putExtra("isFrom",1));
                                        }
                                    }, "showLoanPayDialog");
                                }
                            }
                        })
        );
    }

}
