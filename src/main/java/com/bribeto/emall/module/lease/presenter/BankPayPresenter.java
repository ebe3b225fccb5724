/*
 * Drives the lease bank-card payment screen through three server calls: loadBankPay fetches the
 * payment details for the view, sendSmsCode requests a code and keeps the returned id in smsId,
 * and submitPayment sends that id with the typed code. Each request is registered through
 * addSubscription, with the default loading shown on subscribe and hidden on terminate. The send
 * button is also driven by a one-second countdown that is registered the same way.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;
import android.widget.Button;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseBankPayEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.YmzcBankCodeEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Pays a lease order with the bound bank card. The sms id from sendSmsCode is sent with the
 * payment, so the code must be requested first.
 */
public class BankPayPresenter extends BasePresenter {
    /**
     * Starts empty and is replaced on each successful send, so submitPayment always uses the id of
     * the latest code that was sent.
     */
    private String smsId = "";

    public BankPayPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取银行卡支付信息
     */
    public void loadBankPay(String orderSn, int isRenew, int isPaid) {
        // Sends the fixed "jx_pay_info" action with the order and its renew and paid flags; the
        // answer goes to the BankPayView unchanged.
        addSubscription(ApiModel.getInstance().getLeaseBankPay(orderSn, isRenew, isPaid, "jx_pay_info")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LeaseBankPayEntity>() {
                    @Override
                    public void onNext(LeaseBankPayEntity entity) {
                        super.onNext(entity);
                        ((BankPayView) view).showBankPay(entity);
                    }
                }));
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode(Button button, String cardNo, String mobile) {
        // Disabled before the request; a failed send enables it again, a sent code only after the
        // countdown.
        button.setEnabled(false);
        // The uid and default shop id come from CommUtil; the action, card number, mobile and "2"
        // are passed as given.
        addSubscription(ApiModel.getInstance().sendBankSms(CommUtil.getInstance().getUid(),
                CommUtil.getInstance().getDefaultShopId(), "sendsms", cardNo, mobile, "2")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcBankCodeEntity>() {
                    @Override
                    public void onNext(YmzcBankCodeEntity entity) {
                        super.onNext(entity);
                        ToastUtils.show(entity.getMsg());
                        // getData() is read without a null check, so a successful answer has to
                        // carry data with sms_id.
                        smsId = entity.getData().getSms_id();
                        startCountdown(button, 60);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        button.setEnabled(true);
                    }
                }));
    }

    /**
     * 确认支付
     */
    public void submitPayment(Button button, String orderSn, String act, String code, int isRenew, int isPaid) {
        // An empty code stops here, before the button is touched or any request is sent.
        if (StringUtil.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // Locked so a second tap cannot start a second payment while this one runs; both outcomes
        // below unlock it.
        button.setEnabled(false);
        addSubscription(ApiModel.getInstance().payLeaseByBank(orderSn, act, smsId, code, isRenew, isPaid)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        button.setEnabled(true);
                        ToastUtils.show(entity.getMsg());
                        ((BankPayView) view).onPaySuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        button.setEnabled(true);
                    }
                }));
    }

    // Shows the seconds left on the button, then enables it again
    private void startCountdown(Button button, int seconds) {
        // interval emits 0, 1, 2… starting at once and one second apart; map turns each tick into
        // seconds minus tick, and take(seconds + 1) stops after the tick that shows 0. With 60 the
        // button shows 60s, 59s … 0s, which is 61 values, and then onCompleted restores the label.
        // Emitting on the main thread is needed because Android views may only be changed on that
        // thread.
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> seconds - aLong.intValue())
                .take(seconds + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        button.setEnabled(true);
                        button.setText("发送验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        button.setEnabled(true);
                        button.setText("发送验证码");
                    }

                    @Override
                    public void onNext(Integer value) {
                        // Shows the count as, for example, "42s".
                        button.setText(value + "s");
                    }
                }));
    }
}
