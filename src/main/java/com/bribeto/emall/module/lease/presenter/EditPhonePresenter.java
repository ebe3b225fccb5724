/*
 * Drives the phone-number change screen. sendSmsCode asks the server for a verification code and,
 * on success, turns the button into a 60-second countdown. changePhone checks the input and
 * submits the new number with its code. Both disable the passed button while a request is running,
 * show the default loading dialog from subscribe until completion or error, and register their
 * subscription with addSubscription.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;
import android.widget.Button;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class EditPhonePresenter extends BasePresenter {
    public EditPhonePresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The button is disabled before the request so repeated taps cannot send several codes. Only
     * onError re-enables it, because on success the countdown keeps it disabled until it ends.
     */
    public void sendSmsCode(Button button, String mobile) {
        button.setEnabled(false);
        addSubscription(
                ApiModel.getInstance()
                        .submitMobile("sendsms", mobile)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<NomalEntity>() {
                            @Override
                            public void onNext(NomalEntity nomalEntity) {
                                super.onNext(nomalEntity);
                                ToastUtils.show("验证码发送成功");
                                // Passing 60 makes the button read 60s down to 0s, one step per
                                // second, before its label is restored.
                                startCountdown(button, 60);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // No countdown runs on failure, so the button must be re-enabled
                                // here or the user could not retry.
                                button.setEnabled(true);
                            }
                        })
        );
    }

    /**
     * Both input checks apply only when action is "save". Any other action goes straight to the
     * request with whatever mobile and code were given, including empty ones.
     */
    public void changePhone(Button button, String action, String mobile, String code) {
        if ("save".equals(action) && StringUtil.isEmpty(mobile) ) {
            ToastUtils.show("请填写新手机号");
            return;
        }

        if ("save".equals(action) && StringUtil.isEmpty(code)) {
            ToastUtils.show("请填验证码");
            return;
        }

        button.setEnabled(false);
        addSubscription(
                ApiModel.getInstance()
                        .verifyMobileCode(action, mobile, code)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<NomalEntity>() {
                            @Override
                            public void onNext(NomalEntity nomalEntity) {
                                super.onNext(nomalEntity);
                                // On success the view is handed the mobile that was submitted, not
                                // a value read from the response, and the button is re-enabled.
                                ToastUtils.show("手机号修改成功");
                                ((EditPhoneView) view).showPhone(mobile);
                                button.setEnabled(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                button.setEnabled(true);
                            }
                        })
        );
    }

    // Shows a per-second countdown on the button, then re-enables it
    private void startCountdown(Button button, int seconds) {
        // interval(0, 1s) emits 0, 1, 2, ... starting at once. map turns each tick into the
        // seconds left, and take(seconds + 1) stops after the tick that reaches 0. With seconds =
        // 60 the button reads 60s, 59s, ... 0s over sixty seconds, and onCompleted then restores
        // the label.
        addSubscription(
                Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .map(aLong -> seconds - aLong.intValue()).take(seconds + 1)
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onCompleted() {
                                button.setEnabled(true);
                                button.setText("发送验证码");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The reset is repeated on error so the button is not left
                                // disabled with a stale count.
                                button.setEnabled(true);
                                button.setText("发送验证码");
                            }

                            @Override
                            public void onNext(Integer value) {
                                button.setText(value + "s");
                            }
                        })
        );
    }
}
