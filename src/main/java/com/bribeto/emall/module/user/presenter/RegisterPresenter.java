/*
 * Handles sign-up. It checks the phone before requesting an SMS code, then disables the send
 * control and counts down through RegisterView. It also checks the form before submitting
 * registerAccount. The countdown reports each remaining second through onCountdownTick and calls
 * onCountdownEnd whether it completes or fails, so re-enabling the send control is up to the view.
 */
package com.bribeto.emall.module.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.CheckUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class RegisterPresenter extends BasePresenter {

    public RegisterPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * Checks run in order: empty, shorter than 11 characters, then CheckUtil's format check, each
     * with its own toast. Only a number passing all three reaches checkPhoneRegistered.
     */
    private void sendSmsCode(String mMobile) {
        if (TextUtils.isEmpty(mMobile)) {
            ToastUtils.show("请填写手机号");
            return;
        } else if (mMobile.length() < 11) {
            ToastUtils.show("手机号位数有误");
            return;
        } else if (!CheckUtil.isMobileNo(mMobile)) {
            ToastUtils.show("该手机号不存在");
            return;
        }
        addSubscription(ApiModel.getInstance().checkPhoneRegistered(mMobile)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ToastUtils.show("验证码已下发至您的手机");
                        ((RegisterView) view).setSendEnabled(false);
                        // With 59 the view receives 59 down to 0, sixty ticks in total, the first
                        // one immediately. A failed request leaves the send control enabled and
                        // starts no countdown.
                        startCountdown(59);
                    }
                }));
    }

    /**
     * Public entry point; all checks live in sendSmsCode.
     */
    public void requestSmsCode(String mMobile) {
        sendSmsCode(mMobile);
    }

    /**
     * Fields are checked in form order and only the first failure is toasted. pwdre and
     * mInviteCode are not checked here and go to the server as given. A password of exactly 6
     * characters passes the length check.
     */
    public void register(String mUsername, String mMobile, String smsCode, String pwd, String pwdre, String mInviteCode) {
        if (TextUtils.isEmpty(mUsername)) {
            ToastUtils.show("请填写用户名");
            return;
        } else if (TextUtils.isEmpty(mMobile)) {
            ToastUtils.show("请填写手机号");
            return;
        } else if (!CheckUtil.isMobileNo(mMobile)) {
            ToastUtils.show("请检查当前手机号是否正确");
            return;
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show("请先获取验证码");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("密码不能为空");
            return;
        } else if (pwd.length() < 6) {
            ToastUtils.show("密码不能少于6位");
            return;
        }

        addSubscription(ApiModel.getInstance().registerAccount(mUsername, mMobile, smsCode, pwd, pwdre, mInviteCode)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ((RegisterView) view).onRegisterSuccess();
                    }
                }));
    }

    /**
     * interval emits once a second on the main thread, map turns the count into time minus the
     * count, and take stops after time + 1 values, ending at 0.
     */
    private void startCountdown(int time) {
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> time - aLong.intValue())
                .take(time + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onNext(Integer aLong) {
                        ((RegisterView) view).onCountdownTick(aLong);
                    }

                    @Override
                    public void onCompleted() {
                        ((RegisterView) view).onCountdownEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((RegisterView) view).onCountdownEnd();
                    }
                }));
    }

}
