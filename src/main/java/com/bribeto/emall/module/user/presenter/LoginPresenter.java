/*
 * Drives the login screen: it checks phone, password and code input, then sends a password or
 * WeChat login through ApiModel and reports results to the screen, which is cast to LoginView.
 * sendVerifyCode disables the code button, calls saveSendSmsTime and requests an SMS code. Whether
 * that request succeeds or fails, it then hands the button to startCountdown, which relabels it
 * every second and notifies the view when the count ends. Each request shows the default loading
 * dialog on subscribe and dismisses it when the stream terminates, and every subscription goes
 * through addSubscription.
 */
package com.bribeto.emall.module.user.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.ServiceException;
import com.bribeto.emall.entity.LoginEntity;
import com.bribeto.emall.module.user.BindMobileActivity;
import com.bribeto.emall.utils.CheckUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenter extends BasePresenter {
    /**
     * Kept for starting BindMobileActivity and for resolving the button text colors during the
     * countdown.
     */
    private Context mContext;

    public LoginPresenter(Context context, BaseView view) {
        super(context, view);
        mContext = context;
    }

    /**
     * type selects the checks: 1 requires a password and 2 requires a six-character code in mIcon.
     * For any other type neither is checked, and all values go to loginByPassword as given.
     */
    public void login(String phone, String pwd, String mIcon, String mKey, String mUid, int type) {
        phone = phone.replaceAll("\\s*", ""); //去掉所有空格
        pwd = pwd.replaceAll("\\s*", "");
        if (TextUtils.isEmpty(phone.trim())) {
            ToastUtils.show("请输入手机号");
            return;
        } else if (!CheckUtil.isMobileNo(phone.trim())) {
            ToastUtils.show("请输入正确的手机号！");
            return;
        } else if (TextUtils.isEmpty(pwd.trim()) && type == 1) {
            ToastUtils.show("请输入密码");
            return;
        } else if ((!TextUtils.isEmpty(mIcon.trim()) && mIcon.trim().length() == 6) || type != 2) { //如果不需要验证码或者验证验证码位数成功执行
            // Reached when mIcon trims to exactly six characters or type is not 2. For example,
            // type 2 with mIcon " 12345 " trims to five characters and falls through to the
            // invalid-code toast in the else branch.
            addSubscription(ApiModel.getInstance().loginByPassword(phone, pwd, mIcon, mKey, mUid, type)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(new HttpFunc<LoginEntity>() {
                        @Override
                        public void onNext(LoginEntity entity) {
                            super.onNext(entity);
                            // The screen must implement LoginView; otherwise the cast on the next
                            // line throws ClassCastException.
                            ToastUtils.show("登录成功");
                            ((LoginView) view).onLogin(entity);
                        }
                    }));
        } else {
            ToastUtils.show("请输入正确的验证码！");
        }
    }

    /**
     * On success this calls onThirdPartyLogin rather than onLogin, so the screen can tell the two
     * login paths apart.
     */
    public void loginThirdParty(String openid, String unionid, String mAvatarUrl) {
        addSubscription(ApiModel.getInstance().loginByWeChat(openid, unionid, mAvatarUrl)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<LoginEntity>() {
                    @Override
                    public void onNext(LoginEntity entity) {
                        super.onNext(entity);
                        ToastUtils.show("登录成功");
                        ((LoginView) view).onThirdPartyLogin(entity);
                    }

                    // Code 2001 opens BindMobileActivity; every other failure goes to HttpFunc's
                    // own error handling through super.onError.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ServiceException) {
                            ServiceException serviceException = (ServiceException) e;
                            if (serviceException.getCode() == 2001) {
                                // The wam_id integer read from the exception's data is sent as the
                                // extra of the same name. Returning here means super.onError does
                                // not run for code 2001.
                                mContext.startActivity(new Intent(mContext, BindMobileActivity.class).putExtra("wam_id", JsonUtils.getInt(serviceException.getData(), "wam_id")));
                                return;
                            }
                        }
                        super.onError(e);
                    }
                }));
    }

    /**
     * An empty or malformed number is rejected before the button is touched, so invalid input
     * leaves the button enabled and starts no countdown.
     */
    public void sendVerifyCode(final Button button, String phone) {
        phone = phone.replaceAll("\\s*", ""); //去掉所有空格
        //1、验证手机号
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.show("手机号不正确");
            return;
        }

        // The button stays disabled until startCountdown's onError re-enables it. onCompleted only
        // notifies the view, so re-enabling after a normal finish is not done in this class.
        button.setEnabled(false);
        button.setTextColor(ContextCompat.getColor(mContext, 2131099991));
        // Called before the request is sent, so it runs even when the request later fails.
        CommUtil.getInstance().saveSendSmsTime();
        addSubscription(ApiModel.getInstance().sendVerifyCode(phone)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed send still starts the 60-second countdown after HttpFunc's
                        // error handling, so the button cannot be pressed again at once.
                        super.onError(e);
                        startCountdown(button, 60);
                    }

                    @Override
                    public void onNext(Object entity) {
                        super.onNext(entity);
                        ToastUtils.show("验证码发送成功");
                        startCountdown(button, 60);
                    }
                }));
    }

    /**
     * interval emits 0, 1, 2… once a second, map turns each into time minus the count, and take
     * keeps time + 1 values. With time 60 the label shows 60s down to 0s over 61 ticks, the first
     * one immediately, and then onCompleted fires.
     */
    public void startCountdown(final Button button, int time) {
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> time - aLong.intValue())
                .take(time + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(Integer aLong) {
                        button.setText("重新获取（" + aLong + "s）");
                    }

                    @Override
                    public void onCompleted() {
                        ((LoginView) view).onCountdownFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        button.setEnabled(true);
                        button.setTextColor(ContextCompat.getColor(mContext, 2131099720));
                        button.setText("获取验证码");
                    }
                }));
    }


}
