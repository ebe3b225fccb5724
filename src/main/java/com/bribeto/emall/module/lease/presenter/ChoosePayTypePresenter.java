/*
 * Lets the lease rent screen load the rent with its payment methods, look up or apply for a rent
 * loan, and pay the rent. Every request shows the default loading while it runs, and every answer
 * goes to ChoosePayTypeView. A paid rent reaches the view only through the WeChat or Alipay helper
 * callbacks, not through the server answer. The button passed to checkLoanStatus and payByType is
 * unlocked as soon as the server answers, before any payment app has finished.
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
import com.bribeto.emall.entity.LeaseCreateOrderRentInfoEntity;
import com.bribeto.emall.entity.LeaseLoanStatusEntity;
import com.bribeto.emall.entity.WxPayEntity;
import com.bribeto.emall.module.pay.alipay.AliPayHelper;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.utils.ToastUtils;

/**
 * Pays the rent of a new lease order: loads the rent and the payment list, pays by WeChat
 * (payment_id 3) or Alipay (2, and 7 for Huabei installments), or applies for a rent loan (5).
 */
public class ChoosePayTypePresenter extends BasePresenter {

    public ChoosePayTypePresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取租金信息及支付方式
     */
    public void loadRentInfo(String goodsId, String orderSn, String act) {
        // goodsId, orderSn and act go straight to the API, and the answer is handed to
        // showRentInfo unchanged.
        addSubscription(ApiModel.getInstance().getLeaseRentInfo(goodsId, orderSn, act)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LeaseCreateOrderRentInfoEntity>() {
                    @Override
                    public void onNext(LeaseCreateOrderRentInfoEntity entity) {
                        super.onNext(entity);
                        ((ChoosePayTypeView) view).showRentInfo(entity);
                    }
                }));
    }

    /**
     * 查询贷款状态
     */
    public void loadLoanStatus(String goodsId, String orderSn, String step, int auditId) {
        // This is a query only: unlike checkLoanStatus it takes no button and applies for nothing,
        // though both hand their answer to showLoanStatus.
        addSubscription(ApiModel.getInstance().getLoanStatus(goodsId, orderSn, step, auditId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LeaseLoanStatusEntity>() {
                    @Override
                    public void onNext(LeaseLoanStatusEntity entity) {
                        super.onNext(entity);
                        ((ChoosePayTypeView) view).showLoanStatus(entity);
                    }
                }));
    }

    /**
     * 申请租金贷款: the answer is the state of the loan application. The button, disabled by the
     * screen, is enabled again either way.
     */
    public void checkLoanStatus(Button button, String goodsId, String orderSn, int paymentId, String installment, String act) {
        addSubscription(ApiModel.getInstance().applyLeaseLoan(goodsId, orderSn, paymentId, installment, act)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LeaseLoanStatusEntity>() {
                    @Override
                    public void onNext(LeaseLoanStatusEntity entity) {
                        super.onNext(entity);
                        button.setEnabled(true);
                        ((ChoosePayTypeView) view).showLoanStatus(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        button.setEnabled(true);
                    }
                }));
    }

    /**
     * 支付租金: the answer is read as a map whose data.sign_data is a JSON object for WeChat and
     * the order string for Alipay. Other payment ids only enable the button again.
     */
    public void payByType(Button button, String goodsId, String orderSn, int paymentId, String installment, String act) {
        // The answer is taken as a plain Object and cast to LinkedTreeMap below, so it must arrive
        // as a map that holds a data map.
        addSubscription(ApiModel.getInstance().payLeaseRent(goodsId, orderSn, paymentId, installment, act)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object entity) {
                        super.onNext(entity);
                        // Unlocked before the payment app opens, so the screen can be used again
                        // whatever the app later reports.
                        button.setEnabled(true);
                        LinkedTreeMap data = (LinkedTreeMap) ((LinkedTreeMap) entity).get("data");
                        if (paymentId == 3) {
                            // sign_data sits in the map as a nested map, so it is written back to
                            // JSON and parsed into the WxPayEntity that the WeChat helper needs.
                            Gson gson = new Gson();
                            payWithWechat(gson.fromJson(gson.toJson(data.get("sign_data")), WxPayEntity.class));
                        } else if (paymentId == 2 || paymentId == 7) {
                            // For 2 and 7, sign_data is cast straight to String; any other id, for
                            // example the loan id 5, opens no payment app here.
                            payWithAlipay((String) data.get("sign_data"));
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
     * Success from Alipay is the only way this path reaches onPaySuccess; errors and cancels only
     * show a toast.
     */
    private void payWithAlipay(String signData) {
        new AliPayHelper().pay(context, signData, new AliPayHelper.AliPayCallBack() {
            @Override
            public void onSuccess() {
                ((ChoosePayTypeView) view).onPaySuccess();
            }

            @Override
            public void onError(String error) {
                // "8000" shows the payment-in-progress toast and "6002" the network-error toast;
                // every other code shows the generic failure.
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

    private void payWithWechat(WxPayEntity wxParams) {
        WxPayHelper.getInstance().pay(wxParams, new WxPayHelper.WxPayCallBack() {
            @Override
            public void onSuccess() {
                ((ChoosePayTypeView) view).onPaySuccess();
            }

            @Override
            public void onError(String error) {
                // "bad" maps to the message that WeChat is missing or too old; any other error
                // text maps to the generic failure.
                ToastUtils.show("bad".equals(error) ? "手机未安装微信或微信版本过低" : "支付失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.show("付款已取消");
            }
        });
    }
}
