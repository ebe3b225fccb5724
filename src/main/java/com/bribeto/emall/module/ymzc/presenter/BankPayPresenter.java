/*
 * Pays for an order by bank card after SMS verification, reporting each step to a BankPayView.
 * sendSmsCode stores the SMS id and starts a countdown. verifyAndPay and autoPay then send that id
 * with the code the user typed. Both pay paths end in onPaySuccess with the order id.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.YmzcBankCodeEntity;
import com.bribeto.emall.entity.YmzcBankListEntity;
import com.bribeto.emall.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class BankPayPresenter extends BasePresenter {
    /**
     * Set when sendSmsCode succeeds and read by both pay methods. It is null until a code has been
     * sent.
     */
    private String smsId;

    public BankPayPresenter(Context context, BaseView baseView) {
        super(context, baseView);
        final Context activity = this.contextRef.get();
    }

    public void verifyAndPay(String token, int id, String orderId, String verCode) {
        // verCode must be non-null, because isEmpty is called on it directly.
        if (verCode.isEmpty()) {
            ToastUtils.show("请输入验证码");
        } else {
            addSubscription(ApiModel.getInstance().verifyCode(token, id, "pay", orderId, smsId, verCode)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(new HttpFunc<NomalEntity>() {
                        @Override
                        public void onNext(NomalEntity data) {
                            ToastUtils.show(data.getMsg());
                            ((BankPayView) view).onPaySuccess(orderId);
                        }
                    }));
        }
    }

    /**
     * payType goes to the same parameter to which BankListPresenter passes "list".
     */
    public void loadBankList(String token, int id, int sign, String payType) {
        addSubscription(ApiModel.getInstance().getBankList(token, id, sign, payType)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcBankListEntity>() {
                    @Override
                    public void onNext(YmzcBankListEntity data) {
                        ((BankPayView) view).showBankList(data);
                    }
                }));
    }

    public void sendSmsCode(String token, int id, String cardNo, String mobile) {
        // Same flow as the add-card SMS, but "2" is sent as the last argument instead of an empty
        // string.
        addSubscription(ApiModel.getInstance().sendBankSms(token, id, "sendsms", cardNo, mobile, "2")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcBankCodeEntity>() {
                    @Override
                    public void onNext(YmzcBankCodeEntity entity) {
                        ToastUtils.show(entity.getMsg());
                        startCountdown(59);
                        ((BankPayView) view).setSendCodeEnabled(false);
                        smsId = entity.getData().getSms_id();
                    }
                }));
    }

    /**
     * Counts 59 down to 0 as 60 ticks, one per second with the first at once, then calls
     * onCountdownFinished. An error also calls it, so the send button can always recover.
     */
    private void startCountdown(int seconds) {
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(i -> seconds - i.intValue())
                .take(seconds + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onNext(Integer s) {
                        ((BankPayView) view).updateCountdown(s);
                    }

                    @Override
                    public void onCompleted() {
                        ((BankPayView) view).onCountdownFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BankPayView) view).onCountdownFinished();
                    }
                }));
    }

    /**
     * Like verifyAndPay but uses the "zdPay" action and also sends the instalment stage and the
     * coupon id. verCode must be non-null.
     */
    public void autoPay(String token, int id, String orderId, String verCode, int stage, int couponId) {
        if (verCode.isEmpty()) {
            ToastUtils.show("请输入验证码");
        } else {
            addSubscription(ApiModel.getInstance().verifyCodeRent(token, id, "zdPay", orderId, smsId, verCode, stage, couponId)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(new HttpFunc<NomalEntity>() {
                        @Override
                        public void onNext(NomalEntity data) {
                            ToastUtils.show(data.getMsg());
                            ((BankPayView) view).onPaySuccess(orderId);
                        }
                    }));
        }
    }
}
