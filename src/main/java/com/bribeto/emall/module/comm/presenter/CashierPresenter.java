/*
 * Drives a checkout screen: each public method sends one API request through ApiModel, shows a
 * loading indicator while it runs, and hands the result to the view. The info requests (pay info,
 * order submission, coupon, insurance and the rest) pass the returned AppCommPayInfoEntity to
 * showPayInfo. The parameter requests turn the returned payment data into an Alipay or WeChat
 * launch through startAliPay or startWxPay, and those helpers report back through toasts and
 * onPayFinished. Every callback casts the presenter's view to CashierView, so the view given to
 * the constructor must implement it or the first result throws a ClassCastException. Each
 * subscription is handed to addSubscription.
 */
package com.bribeto.emall.module.comm.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AppCommPayInfoEntity;
import com.bribeto.emall.entity.AppCommPayParamEntity;
import com.bribeto.emall.entity.WxPayEntity;
import com.bribeto.emall.module.pay.alipay.AliPayHelper;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

public class CashierPresenter extends BasePresenter {
    /**
     * Holds the constructor's context so startAliPay can pass it to AliPayHelper.pay; it is
     * public, so callers can replace it before a payment starts.
     */
    public Context aliPayContext;

    /**
     * The context goes both to the base presenter and into aliPayContext, so both refer to the
     * same object unless aliPayContext is reassigned later.
     */
    public CashierPresenter(Context context, BaseView view) {
        super(context, view);
        this.aliPayContext = context;
    }

    /**
     * 获取通用支付页面信息
     */
    public void requestPayInfo(String token, int adminId, String id, String payType, int type) {
        // The loading indicator appears on subscribe and is dismissed on terminate, which fires on
        // both completion and error, so a failed request never leaves it showing. There is no null
        // check before showPayInfo, unlike requestCouponPayInfo.
        addSubscription(ApiModel.getInstance().getPayInfo(token, adminId, id, payType)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayInfoEntity>() {
                    @Override
                    public void onNext(AppCommPayInfoEntity payInfoEntity) {
                        super.onNext(payInfoEntity);
                        ((CashierView) view).showPayInfo(payInfoEntity);
                    }
                })
        );
    }

    /**
     * 下单
     */
    public void submitOrder(int memberId, String token, String goodsType, String planId, String goodsId,
                            String supplierId, String goodsCount, int address_id, String payType,
                            String receiverName, String receiverMobile, String receiverProvince,
                            String receiverCity, String receiverArea, String receiverMore,
                            String postscript, String extraInfo1, String extraInfo2) {

        // Precondition: an empty payType shows a toast and returns before any request is sent or
        // loading is shown.
        if (StringUtil.isEmpty(payType)) {
            ToastUtils.show("请选择收货地址");
            return;
        }

        // The order response has the same entity type as a pay-info response, so the view shows
        // the new order's payment page through the same showPayInfo path.
        addSubscription(ApiModel.getInstance().submitOrder(memberId, token, goodsType, planId, goodsId, supplierId,
                goodsCount, address_id, payType, receiverName, receiverMobile,
                receiverProvince, receiverCity, receiverArea,
                receiverMore, postscript, extraInfo1, extraInfo2)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayInfoEntity>() {
                    @Override
                    public void onNext(AppCommPayInfoEntity payInfoEntity) {
                        super.onNext(payInfoEntity);
                        ((CashierView) view).showPayInfo(payInfoEntity);
                    }
                })
        );
    }

    /**
     * 获取支付参数
     */
    public void requestPayParams(String token, int adminId, String id, int intPayType, String payType) {
        // The server never receives 3: the value 3 is sent as 1, and every other value is sent
        // unchanged. For example, intPayType 3 sends 1 but still takes the WeChat branch below,
        // while 2 sends 2 and takes the Alipay branch.
        addSubscription(ApiModel.getInstance().getPayParams(token, adminId, id, intPayType == 3 ? 1 : intPayType, payType)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayParamEntity>() {
                    @Override
                    public void onNext(AppCommPayParamEntity paramDataEntity) {
                        super.onNext(paramDataEntity);
                        if (paramDataEntity != null) {
                            // The switch uses the caller's intPayType, not the value that was
                            // sent. Any value other than 2 or 3 gets a response but starts no
                            // payment.
                            switch (intPayType) {
                                case 2: // 支付宝
                                    // For Alipay the data must already be a String, the signed
                                    // order string that the helper passes to the SDK; any other
                                    // type makes this cast throw.
                                    String data = (String) paramDataEntity.getData();
                                    startAliPay(data, false);
                                    break;
                                case 3: // 微信
                                    // getData() is untyped, so a JSON object arrives as a generic
                                    // map. Serializing it back to JSON and parsing that as
                                    // WxPayEntity maps its fields onto the typed entity.
                                    Gson gson = new Gson();
                                    WxPayEntity wxEntity = new WxPayEntity();
                                    String jsonInfo = gson.toJson(paramDataEntity.getData());
                                    wxEntity = gson.fromJson(jsonInfo, wxEntity.getClass());
                                    startWxPay(wxEntity, false);
                                    break;
                            }
                        }
                    }
                })
        );
    }

    /**
     * 获取通用支付页面信息
     */
    public void requestPayInfoByType(String token, int adminId, int payType, String id, String type) {
        addSubscription(ApiModel.getInstance().getPayInfoByType(token, adminId, payType, id, type)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayInfoEntity>() {
                    @Override
                    public void onNext(AppCommPayInfoEntity payInfoEntity) {
                        super.onNext(payInfoEntity);
                        ((CashierView) view).showPayInfo(payInfoEntity);
                    }
                })
        );
    }

    /**
     * 获取通用支付页面信息
     */
    public void requestCouponPayInfo(String token, int adminId, String id, int payType, String type, int couponId) {
        addSubscription(ApiModel.getInstance().getCouponPayInfo(token, adminId, id, payType, type, couponId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayInfoEntity>() {
                    @Override
                    public void onNext(AppCommPayInfoEntity payInfoEntity) {
                        super.onNext(payInfoEntity);
                        if (payInfoEntity != null) {
                            ((CashierView) view).showPayInfo(payInfoEntity);
                        }
                    }
                })
        );
    }

    /**
     * 获取支付参数
     */
    public void requestPayParamsByType(String token, int adminId, String id, int intPayType, String payType) {
        // Same flow as requestPayParams, including sending 1 for 3 and branching on the original
        // value; only the endpoint differs.
        addSubscription(ApiModel.getInstance().getPayParamsByType(token, adminId, id, intPayType == 3 ? 1 : intPayType, payType)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayParamEntity>() {
                    @Override
                    public void onNext(AppCommPayParamEntity paramDataEntity) {
                        super.onNext(paramDataEntity);
                        if (paramDataEntity != null) {
                            switch (intPayType) {
                                case 2: // 支付宝
                                    String data = (String) paramDataEntity.getData();
                                    startAliPay(data, false);
                                    break;
                                case 3: // 微信
                                    Gson gson = new Gson();
                                    WxPayEntity wxEntity = new WxPayEntity();
                                    String jsonInfo = gson.toJson(paramDataEntity.getData());
                                    wxEntity = gson.fromJson(jsonInfo, wxEntity.getClass());
                                    startWxPay(wxEntity, false);
                                    break;
                            }
                        }
                    }
                })
        );
    }

    /**
     * 获取支付参数
     */
    public void requestSignedPayParams(String token, int adminId, String id, int intPayType, String payType, String goodsName) {
        // Same flow as requestPayParams, with goodsName added to the request.
        addSubscription(ApiModel.getInstance().getSignedPayParams(token, adminId, id, intPayType == 3 ? 1 : intPayType, payType, goodsName)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayParamEntity>() {
                    @Override
                    public void onNext(AppCommPayParamEntity paramDataEntity) {
                        super.onNext(paramDataEntity);
                        if (paramDataEntity != null) {
                            switch (intPayType) {
                                case 2: // 支付宝
                                    String data = (String) paramDataEntity.getData();
                                    startAliPay(data, false);
                                    break;
                                case 3: // 微信
                                    Gson gson = new Gson();
                                    WxPayEntity wxEntity = new WxPayEntity();
                                    String jsonInfo = gson.toJson(paramDataEntity.getData());
                                    wxEntity = gson.fromJson(jsonInfo, wxEntity.getClass());
                                    startWxPay(wxEntity, false);
                                    break;
                            }
                        }
                    }
                })
        );
    }

    /**
     * 获取支付参数
     */
    public void requestPayParamsWithFlag(String token, int adminId, String id, int intPayType, String payType, int flag, String extra) {
        // Same flow as requestPayParams, with flag and extra forwarded to the request.
        addSubscription(ApiModel.getInstance().getPayParamsWithFlag(token, adminId, id, intPayType == 3 ? 1 : intPayType, payType, flag, extra)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayParamEntity>() {
                    @Override
                    public void onNext(AppCommPayParamEntity paramDataEntity) {
                        super.onNext(paramDataEntity);
                        if (paramDataEntity != null) {
                            switch (intPayType) {
                                case 2: // 支付宝
                                    String data = (String) paramDataEntity.getData();
                                    startAliPay(data, false);
                                    break;
                                case 3: // 微信
                                    Gson gson = new Gson();
                                    WxPayEntity wxEntity = new WxPayEntity();
                                    String jsonInfo = gson.toJson(paramDataEntity.getData());
                                    wxEntity = gson.fromJson(jsonInfo, wxEntity.getClass());
                                    startWxPay(wxEntity, false);
                                    break;
                            }
                        }
                    }
                })
        );
    }

    /**
     * 获取支付参数（签名数据在 sign_data 中）
     */
    public void requestSignedPayParamsWithFlag(String token, int adminId, String id, int intPayType, String payType, String goodsName, int goodsFlag) {
        // Here the payment payload is nested one level deeper, under the sign_data key of the
        // response data, so the data must be a JSON object that Gson has parsed into a
        // LinkedTreeMap.
        addSubscription(ApiModel.getInstance().getSignedPayParamsWithFlag(token, adminId, id, intPayType == 3 ? 1 : intPayType, payType, goodsName, goodsFlag)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayParamEntity>() {
                    @Override
                    public void onNext(AppCommPayParamEntity paramDataEntity) {
                        super.onNext(paramDataEntity);
                        if (paramDataEntity != null) {
                            switch (intPayType) {
                                case 2: // 支付宝
                                    // The Alipay string is taken from sign_data. If the key is
                                    // absent this gives null, which is then passed to startAliPay.
                                    String data = (String) ((LinkedTreeMap) paramDataEntity.getData()).get("sign_data");
                                    startAliPay(data, false);
                                    break;
                                case 3: // 微信
                                    Gson gson = new Gson();
                                    WxPayEntity wxEntity = new WxPayEntity();
                                    // Only the sign_data value is round-tripped through JSON into
                                    // WxPayEntity; the other keys in the map are ignored.
                                    String jsonInfo = gson.toJson(((LinkedTreeMap) paramDataEntity.getData()).get("sign_data"));
                                    wxEntity = gson.fromJson(jsonInfo, wxEntity.getClass());
                                    startWxPay(wxEntity, false);
                                    break;
                            }
                        }
                    }
                })
        );
    }

    /**
     * 获取通用支付页面信息
     */
    public void requestPayInfoDetail(String token, int adminId, String id, int intPayType, String payType, int type) {
        // Unlike the parameter requests, intPayType is sent unchanged, and a null result is
        // skipped instead of being passed to the view.
        addSubscription(ApiModel.getInstance().getPayInfoDetail(token, adminId, id, intPayType, payType, type)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayInfoEntity>() {
                    @Override
                    public void onNext(AppCommPayInfoEntity result) {
                        super.onNext(result);
                        if (result != null) {
                            ((CashierView) view).showPayInfo(result);
                        }
                    }
                })
        );
    }

    /**
     * 获取投保支付信息
     */
    public void requestInsurancePayInfo(String token, int adminId, String id) {
        // The request kind is fixed to the literal "buyInsurance", so callers supply only the
        // token, admin id and id.
        addSubscription(ApiModel.getInstance().getInsurancePayInfo(token, adminId, id, "buyInsurance")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayInfoEntity>() {
                    @Override
                    public void onNext(AppCommPayInfoEntity result) {
                        super.onNext(result);
                        if (result != null) {
                            ((CashierView) view).showPayInfo(result);
                        }
                    }
                })
        );
    }

    /**
     * 获取支付信息
     */
    public void requestZdPayInfo(String token, int adminId, String orderId, int payType, int violationType, int zdPayType) {
        // The request kind is fixed to "zdPay". This handler does not call super.onNext, so any
        // HttpFunc success handling is bypassed here, and null results are ignored.
        addSubscription(ApiModel.getInstance().getZdPayInfo(token, adminId, "zdPay", orderId, payType, violationType)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayInfoEntity>() {
                    @Override
                    public void onNext(AppCommPayInfoEntity result) {
                        if (result != null) {
                            ((CashierView) view).showPayInfo(result);
                        }
                    }
                })
        );
    }

    /**
     * 获取通用支付页面信息
     */
    public void requestPayInfoByOrderId(String token, int adminId, String payChannel, String extend_code, int type) {
        // Looks the payment up by payChannel and extend_code only. The result is passed to
        // showPayInfo without a null check.
        addSubscription(ApiModel.getInstance().getPayInfoByOrderId(token, adminId, payChannel, extend_code)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayInfoEntity>() {
                    @Override
                    public void onNext(AppCommPayInfoEntity result) {
                        super.onNext(result);
                        ((CashierView) view).showPayInfo(result);
                    }
                })
        );
    }

    /**
     * Unlike the other parameter requests, type is sent to the server unchanged (3 stays 3) and
     * also selects the branch. isPop is forwarded so the helpers decide whether a cancel or error
     * closes the flow. Types other than 2 and 3 start no payment.
     */
    public void requestAndStartPay(String token, int type, String extend_code, boolean isPop) {
        addSubscription(ApiModel.getInstance().getPayParamsByCode(token, type, extend_code)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AppCommPayParamEntity>() {
                    @Override
                    public void onNext(AppCommPayParamEntity paramDataEntity) {
                        if (paramDataEntity != null) {
                            switch (type) {
                                case 2: // 支付宝
                                    String data = (String) paramDataEntity.getData();
                                    startAliPay(data, isPop);
                                    break;
                                case 3: // 微信
                                    Gson gson = new Gson();
                                    WxPayEntity wxEntity = new WxPayEntity();
                                    String jsonInfo = gson.toJson(paramDataEntity.getData());
                                    wxEntity = gson.fromJson(jsonInfo, wxEntity.getClass());
                                    startWxPay(wxEntity, isPop);
                                    break;
                            }
                        }
                    }
                })
        );
    }

    /**
     * Success always toasts and calls onPayFinished. Errors only toast, so the view stays open for
     * a retry. Cancel toasts and finishes only when isPop is true.
     */
    private void startWxPay(WxPayEntity wxPayParamEntity, boolean isPop) {
        WxPayHelper.getInstance().pay(wxPayParamEntity, new WxPayHelper.WxPayCallBack() {
            @Override
            public void onSuccess() {
                ToastUtils.show("支付成功");
                ((CashierView) view).onPayFinished();
            }

            @Override
            public void onError(String errorCode) {
                // Only the codes "fail" and "bad" produce a message; any other code is handled
                // silently.
                switch (errorCode) {
                    case "fail":
                        ToastUtils.show("支付失败");
                        break;
                    case "bad":
                        ToastUtils.show("手机未安装微信或微信版本过低");
                        break;
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.show("付款已取消");
                // With isPop false the view stays open after a cancel, so the user can choose to
                // pay again.
                if (isPop) {
                    ((CashierView) view).onPayFinished();
                }
            }
        });
    }

    /**
     * A new AliPayHelper is created for each payment and given aliPayContext. Success calls
     * onPayFinished without a toast, unlike the WeChat path.
     */
    private void startAliPay(String data, boolean isPop) {
        AliPayHelper alipay = new AliPayHelper();
        alipay.pay(aliPayContext, data, new AliPayHelper.AliPayCallBack() {
            @Override
            public void onSuccess() {
                ((CashierView) view).onPayFinished();
            }

            @Override
            public void onError(String resultCode) {
                // With isPop true, any error finishes the flow first, and then a toast matching
                // the code is shown. Result codes not listed below show no toast.
                if (isPop) {
                    ((CashierView) view).onPayFinished();
                }
                // 支付宝返回的结果码
                switch (resultCode) {
                    case "4000":
                        ToastUtils.show("支付失败");
                        break;
                    case "6002":
                        ToastUtils.show("网络连接出错");
                        break;
                    case "5000":
                        ToastUtils.show("重复请求");
                        break;
                    case "6004":
                        ToastUtils.show("支付结果未知");
                        break;
                    case "8000":
                        ToastUtils.show("支付中");
                        break;
                    case "6005":
                        ToastUtils.show("其它错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                // An Alipay cancel only toasts and never calls onPayFinished, whatever isPop is. A
                // WeChat cancel finishes the flow when isPop is true.
                ToastUtils.show("付款已取消");
            }
        });
    }

}
