/*
 * Sends a verification code and resets a password by phone, with the flow chosen by type. Type 3
 * uses sendPhoneCode and resetPasswordByCode; the reset returns a LoginEntity and ends in
 * onLoginSuccess. Type 2 uses sendVerifyCode and resetPassword and ends in onResetSuccess. The
 * code request disables the button and then starts the same second-by-second countdown as
 * BindMobilePresenter, here from 59. The context must be a BaseActivity, because sendCode casts it
 * to hide the keyboard.
 */
package com.bribeto.emall.module.user.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LoginEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.CheckUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class FindPasswordPresenter extends BasePresenter {

    public FindPasswordPresenter(Context context, BaseView view) {
        super(context, view);
    }


    /**
     * type must match the value later passed to resetPassword, so that the code and the reset use
     * the same endpoint family.
     */
    public void sendCode(final Button button, String phone, final int type) {
        String mobile = phone.replaceAll("\\s*", "");
        if(TextUtils.isEmpty(mobile)){
            ToastUtils.show("请填写手机号");
        }else if(mobile.length() < 11){
            ToastUtils.show("请输入正确格式手机号");
        }else{
            // After the emptiness and length checks, CheckUtil.isMobileNo decides validity. A
            // number it rejects only shows a toast and changes no button state.
            if(CheckUtil.isMobileNo(mobile)){
                button.setEnabled(false);
                button.setTextColor(ContextCompat.getColor(context,R.color.divide_line_normal));
                ((BaseActivity) context).hideKeyboard();
                // Here type selects the endpoint: 3 calls sendPhoneCode and 2 calls
                // sendVerifyCode.
                if(type == 3) {
                    addSubscription(ApiModel.getInstance().sendPhoneCode(mobile)
                            .doOnSubscribe(this::showDefaultLoading)
                            .doOnTerminate(()-> dismissLoading())
                            .subscribe(new HttpFunc<NomalEntity>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // A count of 59 shows 59 down to 0, which is 60 ticks.
                                    startCountdown(button,59);
                                }

                                @Override
                                public void onNext(NomalEntity nomalEntity) {
                                    super.onNext(nomalEntity);
                                    ((FindPasswordView)view).onCodeSent();
                                    ToastUtils.show("验证码已下发至您的手机");
                                    startCountdown(button,59);
                                }
                            }));
                }else if(type == 2){
                    addSubscription(ApiModel.getInstance().sendVerifyCode(mobile)
                            .doOnSubscribe(this::showDefaultLoading)
                            .doOnTerminate(()-> dismissLoading())
                            .subscribe(new HttpFunc<Object>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    startCountdown(button,59);
                                }

                                @Override
                                public void onNext(Object result) {
                                    super.onNext(result);
                                    ((FindPasswordView)view).onCodeSent();
                                    ToastUtils.show("验证码已下发至您的手机");
                                    startCountdown(button,59);
                                }
                            }));
                }

            }else{
                ToastUtils.show("该手机号不存在");
            }
        }

    }

    public void resetPassword(String phone, String verify, String new_pw, String confirm_pw, final int type) {
        String mobile = phone.replaceAll("\\s*", "");
        // Whitespace is removed from both passwords before validation and sending, so "ab 12 34"
        // becomes "ab1234" and passes. The verification code is not stripped.
        String newpw = new_pw.replaceAll("\\s*", "");
        String confirmpw = confirm_pw.replaceAll("\\s*", "");
        if(TextUtils.isEmpty(verify)){
            ToastUtils.show("请填写验证码");
        } else if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$", newpw)) {
            ToastUtils.show("请设置6-16位数字加英文密码");
        }  else if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$", confirmpw)) {
            ToastUtils.show("请设置6-16位数字加英文密码");
        } else if(!newpw.equals(confirmpw)){
            ToastUtils.show("密码输入不一致");
        }else{
            // Unlike sendCode, there is no emptiness or length check on the phone here; only
            // isMobileNo decides, and only after all password checks pass.
            if(CheckUtil.isMobileNo(mobile)){
                if(type == 3) {
                    addSubscription(ApiModel.getInstance().resetPasswordByCode(mobile, verify, newpw, confirmpw,type)
                            .doOnSubscribe(this::showDefaultLoading)
                            .doOnTerminate(()-> dismissLoading())
                            .subscribe(new HttpFunc<LoginEntity>() {
                                @Override
                                public void onNext(LoginEntity loginEntity) {
                                    super.onNext(loginEntity);
                                    ((FindPasswordView)view).onLoginSuccess(loginEntity);
                                }
                            }));
                }else if(type == 2){
                    addSubscription(ApiModel.getInstance().resetPassword(mobile, verify, newpw, confirmpw,type)
                            .doOnSubscribe(this::showDefaultLoading)
                            .doOnTerminate(()-> dismissLoading())
                            .subscribe(new HttpFunc<Object>() {
                                @Override
                                public void onNext(Object nomalEntity) {
                                    super.onNext(nomalEntity);
                                    ((FindPasswordView)view).onResetSuccess();
                                }
                            }));
                }
            }else{
                ToastUtils.show("该手机号不存在");
            }

        }
    }

    /**
     * Public, so the view can also start the countdown. It resolves colours through the inherited
     * context.
     */
    public void startCountdown(final Button btnCountdown, int time) {
        // Each tick maps to time minus the tick count, and take(time + 1) completes right after 0
        // is shown.
        addSubscription(
                Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread()).map(aLong -> time - aLong.intValue())
                        .take(time + 1).subscribe(new Observer<Integer>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Integer integer) {
                        btnCountdown.setText("重新获取（" + integer + "s）");
                    }

                    @Override
                    public void onCompleted() {
                        btnCountdown.setEnabled(true);
                        btnCountdown.setTextColor(ContextCompat.getColor(context,R.color.color_tab_selected));
                        btnCountdown.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnCountdown.setEnabled(true);
                        btnCountdown.setTextColor(ContextCompat.getColor(context,R.color.color_tab_selected));
                        btnCountdown.setText("获取验证码");
                    }
                })

        );
    }
}
