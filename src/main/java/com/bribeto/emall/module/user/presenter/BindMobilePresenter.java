/*
 * Binds a phone number to an account identified by wamId through a login call, and sends SMS
 * verification codes. Both methods remove all whitespace from the phone number and reject it if
 * empty or shorter than 11 characters. sendVerifyCode disables and greys the button before the
 * request. startCountdown, started after success or failure, shows the remaining seconds and then
 * restores the button. A successful bind reaches the view through BindMobileView.onBindSuccess
 * with the returned LoginEntity.
 */
package com.bribeto.emall.module.user.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.bribeto.emall.R;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LoginEntity;
import com.bribeto.emall.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class BindMobilePresenter extends BasePresenter {

    /**
     * Kept to resolve button colours while the code is sent and during the countdown.
     */
    private Context mContext;

    public BindMobilePresenter(Context context, BaseView view) {
        super(context, view);
        mContext = context;
    }

    public void bindMobile(int wamId, String phone, String verify) {
        // "\\s*" removes every whitespace character, so "123 4567 8901" becomes "12345678901",
        // which has 11 characters and passes. Only a minimum length is enforced, so 12 digits also
        // pass.
        String mobile = phone.replaceAll("\\s*", "");
        if(TextUtils.isEmpty(mobile)){
            ToastUtils.show("请填写手机号");
        }else if(mobile.length() < 11){
            ToastUtils.show("请输入正确格式手机号");
        }else{
            // The verification code is not checked locally and may be empty when sent.
            addSubscription(ApiModel.getInstance().loginByWamId(wamId,mobile,verify)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(()-> dismissLoading())
                    .subscribe(new HttpFunc<LoginEntity>() {
                        @Override
                        public void onNext(LoginEntity loginEntity) {
                            super.onNext(loginEntity);
                            ToastUtils.show("绑定成功");
                            ((BindMobileView)view).onBindSuccess(loginEntity);
                        }

                        // This override only calls super, so on failure the view gets no callback
                        // and any message comes from HttpFunc.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        }
    }


    public void sendVerifyCode(final Button button, String phone) {
        String mobile = phone.replaceAll("\\s*", "");
        if(TextUtils.isEmpty(mobile)){
            ToastUtils.show("请填写手机号");
        }else if(mobile.length() < 11){
            ToastUtils.show("请输入正确格式手机号");
        }else{
            // The button is disabled before the request so repeated taps cannot send again while
            // it is pending. Only startCountdown re-enables it.
            button.setEnabled(false);
            button.setTextColor(ContextCompat.getColor(mContext,R.color.divide_line_normal));
            addSubscription(ApiModel.getInstance().sendVerifyCode(mobile)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(()-> dismissLoading())
                    .subscribe(new HttpFunc<Object>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The countdown also starts on failure, so the button stays disabled
                            // for the full period even when sending failed.
                            startCountdown(button,60);
                        }

                        @Override
                        public void onNext(Object result) {
                            super.onNext(result);
                            ToastUtils.show("验证码发送成功");
                            startCountdown(button,60);
                        }
                    }));
        }

    }
    private void startCountdown(Button btnCountdown, int time) {
        // interval emits 0, 1, 2 … starting immediately, one per second. map turns each tick into
        // time minus tick, and take(time + 1) stops after 0. With 60, the label shows 60 down to 0
        // over about a minute, then completes.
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
                        btnCountdown.setTextColor(ContextCompat.getColor(mContext,R.color.color_tab_selected));
                        btnCountdown.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnCountdown.setEnabled(true);
                        btnCountdown.setTextColor(ContextCompat.getColor(mContext,R.color.color_tab_selected));
                        btnCountdown.setText("获取验证码");
                    }
                })

        );
    }
}
