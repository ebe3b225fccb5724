/*
 * Runs the lease checkout as a chain of server calls. getOrderInfo loads the summary for the view.
 * createOrder places the order and, unless payType is 0, calls payDeposit, which asks for signed
 * payment data and hands it to the WeChat or Alipay helper. Each call shows the default loading
 * while it runs. onDepositPaid is called either right after ordering when payType is 0, or from a
 * payment helper's success callback, and in both cases with the order_sn the server returned.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseCreateOrderInfo;
import com.bribeto.emall.entity.LeaseCreateOrderPayDepositEntity;
import com.bribeto.emall.entity.LeaseCreateOrderXdEntity;
import com.bribeto.emall.entity.WxPayEntity;
import com.bribeto.emall.module.pay.alipay.AliPayHelper;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.utils.ToastUtils;

/**
 * Confirms a lease order: loads what is being leased, places the order and pays its deposit by
 * WeChat (payType 1) or Alipay (payType 2); with credit (payType 0) no deposit is paid.
 */
public class CreateOrderPresenter extends BasePresenter {

    public CreateOrderPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取下单信息
     */
    public void getOrderInfo(String goodsId, String specIds, String cycleId, String act) {
        // The choice of goods, specs and cycle is passed as given, and the answer goes to
        // showOrderInfo unchanged.
        addSubscription(ApiModel.getInstance().getLeaseOrderInfo(goodsId, specIds, cycleId, act)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LeaseCreateOrderInfo>() {
                    @Override
                    public void onNext(LeaseCreateOrderInfo entity) {
                        super.onNext(entity);
                        ((CreateOrderView) view).showOrderInfo(entity);
                    }
                }));
    }

    /**
     * 下单. The button, disabled by the screen, is enabled again when the order fails or once the
     * deposit step is reached.
     */
    public void createOrder(Button button, String goodsId, String specIds, String cycleId, int isCredit,
                            int payType, String remark, String act) {
        // isCredit and payType are sent as given; payType also decides below whether a deposit
        // step follows.
        addSubscription(ApiModel.getInstance().createLeaseOrder(goodsId, specIds, cycleId, isCredit, payType, remark, act)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LeaseCreateOrderXdEntity>() {
                    @Override
                    public void onNext(LeaseCreateOrderXdEntity entity) {
                        super.onNext(entity);
                        // data is read as a map: {order_sn}.
                        String orderSn = (String) ((LinkedTreeMap) entity.getData()).get("order_sn");
                        // For example, payType 0 unlocks the button at once, while payType 1 or 2
                        // keeps it locked until payDeposit answers.
                        if (payType == 0) {
                            button.setEnabled(true);
                            ((CreateOrderView) view).onDepositPaid(orderSn);
                        } else {
                            // The button stays disabled across both requests and is unlocked
                            // inside payDeposit.
                            payDeposit(button, orderSn, payType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        button.setEnabled(true);
                    }
                }));
    }

    /**
     * 支付押金: data.sign_data is a JSON object for WeChat and the order string for Alipay.
     */
    private void payDeposit(Button button, String orderSn, int payType) {
        // Sends the fixed "pay_yajin" action with the order_sn taken from the createOrder answer.
        addSubscription(ApiModel.getInstance().payLeaseDeposit(orderSn, payType, "pay_yajin")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LeaseCreateOrderPayDepositEntity>() {
                    @Override
                    public void onNext(LeaseCreateOrderPayDepositEntity entity) {
                        super.onNext(entity);
                        // Unlocked before the payment app opens; by then the order already exists,
                        // so a failed or cancelled payment only shows a toast.
                        button.setEnabled(true);
                        Object signData = ((LinkedTreeMap) entity.getData()).get("sign_data");
                        // A payType other than 1 or 2 reaches this point without opening any app,
                        // so the view gets no callback.
                        if (payType == 1) {
                            // sign_data is a nested map here, so it is written back to JSON and
                            // parsed into the WxPayEntity that the WeChat helper takes.
                            Gson gson = new Gson();
                            payWithWechat(gson.fromJson(gson.toJson(signData), WxPayEntity.class), orderSn);
                        } else if (payType == 2) {
                            payWithAlipay((String) signData, orderSn);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        button.setEnabled(true);
                    }
                }));
    }

    /**
     * Only a successful Alipay payment calls onDepositPaid; errors and cancels end with a toast.
     */
    private void payWithAlipay(String signData, String orderSn) {
        new AliPayHelper().pay(context, signData, new AliPayHelper.AliPayCallBack() {
            @Override
            public void onSuccess() {
                ((CreateOrderView) view).onDepositPaid(orderSn);
            }

            @Override
            public void onError(String error) {
                // "8000" shows the in-progress toast and "6002" the network-error toast; any other
                // code shows the generic failure.
                switch (error) {
                    case "8000":
                        ToastUtils.show("支付中");
                        break;
                    case "6002":
                        ToastUtils.show("网络连接出错");
                        break;
                    default:
                        ToastUtils.show("支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.show("付款已取消");
            }
        });
    }

    /**
     * Only a successful WeChat payment calls onDepositPaid with the same orderSn.
     */
    private void payWithWechat(WxPayEntity wxParams, String orderSn) {
        WxPayHelper.getInstance().pay(wxParams, new WxPayHelper.WxPayCallBack() {
            @Override
            public void onSuccess() {
                ((CreateOrderView) view).onDepositPaid(orderSn);
            }

            @Override
            public void onError(String error) {
                // "bad" shows the message that WeChat is missing or too old; any other error shows
                // the generic failure.
                ToastUtils.show("bad".equals(error) ? "手机未安装微信或微信版本过低" : "支付失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.show("付款已取消");
            }
        });
    }
}
