/*
 * Drives the lease renewal screen: it fetches loan status, renewal details and the payment-method
 * list from ApiModel, asks the server for payment parameters and hands them to the Alipay or
 * WeChat helper, then reports each result to an OrderRenewalView. Every request is registered with
 * addSubscription and wrapped so the default loading indicator shows on subscribe and is dismissed
 * on terminate. Each callback casts the view field from BasePresenter to OrderRenewalView, so the
 * view given to the constructor must implement it. A payment with payment_id 5 ends by calling
 * loadLoanStatus again with the audit id from the payment response.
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
import com.bribeto.emall.entity.LeaseLoanStatusEntity;
import com.bribeto.emall.entity.LeaseRenewalEntity;
import com.bribeto.emall.entity.LeaseRenewalPayTypeEntity;
import com.bribeto.emall.entity.WxPayEntity;
import com.bribeto.emall.module.pay.alipay.AliPayHelper;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.utils.ToastUtils;

import rx.Observable;
import rx.functions.Func1;

public class OrderRenewalPresenter extends BasePresenter {
    /**
     * Kept for payWithAlipay, which passes it to AliPayHelper.pay.
     */
    private Context context;

    public OrderRenewalPresenter(Context context,BaseView baseView) {
        super(context,baseView);
        this.context = context;
    }

    /**
     * Requests loan status for an audit id and passes the parsed entity to showLoanStatus.
     * submitRenewalPayment also calls it, with an empty language and the type "loansearch".
     */
    public void loadLoanStatus(String language,String appKey,String type,int auditId){
        addSubscription(ApiModel.getInstance().getLoanStatus(language,appKey,type,auditId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LeaseLoanStatusEntity>() {
                    @Override
                    public void onNext(LeaseLoanStatusEntity leaseLoanStatusEntity) {
                        super.onNext(leaseLoanStatusEntity);
                        ((OrderRenewalView)view).showLoanStatus(leaseLoanStatusEntity);
                    }
                }));
    }

    public void loadRenewalInfo(final String language,final String appKey,final String type){
        // Two chained requests run under one loading indicator. The renewal entity is shown first,
        // then the date_id in its data selects the payment list, which is requested with the fixed
        // type "get_payment_list". If the first request fails, flatMap never makes the second and
        // showPayTypes is not called.
        addSubscription(ApiModel.getInstance().getLeaseRenewal(language,appKey,type)
                .flatMap((Func1) ((Func1<LeaseRenewalEntity, Observable>) leaseRenewalEntity -> {
                    int date_id = leaseRenewalEntity.getData().getDate_id();
                    ((OrderRenewalView)view).showRenewal(leaseRenewalEntity);
                    return ApiModel.getInstance().getRenewalPayTypes(language,appKey,"get_payment_list",date_id);
                }))
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LeaseRenewalPayTypeEntity>() {
                    @Override
                    public void onNext(LeaseRenewalPayTypeEntity leaseRenewalPayTypeEntity) {
                        super.onNext(leaseRenewalPayTypeEntity);
                        ((OrderRenewalView)view).showPayTypes(leaseRenewalPayTypeEntity);
                    }
                }));
    }

    /**
     * Fetches the payment list for a known date_id without reloading the renewal details. Here
     * type is passed through as given, whereas loadRenewalInfo fixes it.
     */
    public void loadPayTypes(String language,String appKey,String type,int date_id){
        addSubscription(ApiModel.getInstance().getRenewalPayTypes(language,appKey,type,date_id)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LeaseRenewalPayTypeEntity>() {
                    @Override
                    public void onNext(LeaseRenewalPayTypeEntity data) {
                        super.onNext(data);
                        ((OrderRenewalView)view).showPayTypes(data);
                    }
                }));
    }

    /**
     * Requests payment parameters and dispatches on payment_id: 3 goes to the WeChat helper, 2 or
     * 7 to the Alipay helper, and 5 re-queries loan status. Any other id only re-enables the
     * button. The button is re-enabled on both success and error, so a caller that disables it
     * before calling gets it back either way.
     */
    public void submitRenewalPayment(final Button button, String language, final String appKey, String type, int date_id, final int payment_id, String contion){
        addSubscription(ApiModel.getInstance().getRenewalPayParam(language,appKey,type,date_id,payment_id,contion)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object entity) {
                        super.onNext(entity);
                        button.setEnabled(true);
                        Gson gson = new Gson();
                        if (payment_id == 3){
                            // The response arrives as Gson's untyped LinkedTreeMap, so the nested
                            // data.sign_data map is serialised back to JSON and parsed as
                            // WxPayEntity.
                            LinkedTreeMap leasePayEntity = (LinkedTreeMap)entity;
                            LinkedTreeMap data = (LinkedTreeMap) leasePayEntity.get("data");
                            LinkedTreeMap sign_data = (LinkedTreeMap) data.get("sign_data");
                            WxPayEntity wxPayEntity = gson.fromJson(gson.toJson(sign_data),WxPayEntity.class);
                            payWithWechat(wxPayEntity);
                        }else if (payment_id == 2 || payment_id == 7){
                            LinkedTreeMap leasePayEntity = (LinkedTreeMap)entity;
                            LinkedTreeMap data = (LinkedTreeMap) leasePayEntity.get("data");
                            // For these ids sign_data is read as a ready string and passed
                            // straight to the Alipay helper; a non-string value makes this cast
                            // throw ClassCastException.
                            String sign_data = (String) data.get("sign_data");
                            payWithAlipay(sign_data);
                        }else if (payment_id == 5){ //贷款
                            LinkedTreeMap leaseLoanStatus = (LinkedTreeMap)entity;
                            // Here the whole response, not just data, is re-parsed as
                            // LeaseLoanStatusEntity to reach data.audit_id.
                            LeaseLoanStatusEntity leaseLoanStatusEntity = gson.fromJson(gson.toJson(leaseLoanStatus),LeaseLoanStatusEntity.class);
                            int audit_id = leaseLoanStatusEntity.getData().getAudit_id();
                            //再请求一次贷款状态
                            loadLoanStatus("",appKey,"loansearch",audit_id);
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
     * Starts Alipay with the server's signed string. Success notifies the view without a toast,
     * each failure code maps to a toast, and cancel shows its own toast.
     */
    private void payWithAlipay(String signData){
        AliPayHelper aliPayHelper = new AliPayHelper();
        aliPayHelper.pay(context, signData, new AliPayHelper.AliPayCallBack() {
            @Override
            public void onSuccess() {
                ((OrderRenewalView)view).onPaySuccess();
            }

            @Override
            public void onError(String error) {
                // Two steps: the result string is first mapped to an index 0–5, then the index
                // picks the toast. For example "6002" becomes 3 and shows the case-3 message. Any
                // string not listed becomes -1, which matches no case and shows nothing.
                int errorCode;
                switch (error){
                    case "8000":
                        errorCode = 1;
                        break;
                    case "4000":
                        errorCode = 0;
                        break;
                    case "5000":
                        errorCode = 2;
                        break;
                    case "6002":
                        errorCode = 3;
                        break;
                    case "6004":
                        errorCode = 4;
                        break;
                    case "6005":
                        errorCode = 5;
                        break;
                    default:
                        errorCode = -1;
                        break;
                }
                switch (errorCode){
                    case 0:
                        ToastUtils.show("支付失败");
                        break;
                    case 1:
                        ToastUtils.show("支付中");
                        break;
                    case 2:
                        ToastUtils.show("重复请求");
                        break;
                    case 3:
                        ToastUtils.show("网络连接出错");
                        break;
                    case 4:
                        ToastUtils.show("支付结果未知");
                        break;
                    case 5:
                        ToastUtils.show("其它错误");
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
     * On WeChat success a toast is shown before the view is notified, unlike the Alipay path. Only
     * the error strings "bad" and "fail" produce a toast; any other error string is silent.
     */
    private void payWithWechat(WxPayEntity wxParams){
        WxPayHelper.getInstance().pay(wxParams, new WxPayHelper.WxPayCallBack() {
            @Override
            public void onSuccess() {
                ToastUtils.show("支付成功");
                ((OrderRenewalView)view).onPaySuccess();
            }

            @Override
            public void onError(String error) {
                switch (error){
                    case "bad":
                        ToastUtils.show("手机未安装微信或微信版本过低");
                        break;
                    case "fail":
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
}
