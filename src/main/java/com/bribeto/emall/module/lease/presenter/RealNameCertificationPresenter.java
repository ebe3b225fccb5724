/*
 * Backs the real-name verification screen: it loads the user's mobile number, uploads ID-card
 * photos and runs recognition on them, sends and checks SMS verification codes, and submits the
 * identity form, reporting to a RealNameCertificationView. Each upload stores the returned image
 * id in fields, and frontImageId and backImageId are public so the caller can read them
 * afterwards. The SMS flow shares the countingDown flag with startCountdown, and that flag decides
 * when a failed save re-enables the button. Each request shows the default loading indicator while
 * it runs.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import com.google.gson.internal.LinkedTreeMap;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AuthEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.OcrFaceEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class RealNameCertificationPresenter extends BasePresenter{
    /**
     * Id of the most recent upload. doOnNext writes it and the following ocrFace request reads it.
     * If an upload returns no items, it keeps whatever an earlier call set.
     */
    private String uploadedImageId;
    /**
     * Set only when front_flag is 1; backImageId is set only when it is 2.
     */
    public String frontImageId;
    public String backImageId;

    public RealNameCertificationPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /**
     * Reads the mobile from data.mobile of the getCartSummary response, treating the body as
     * Gson's untyped map.
     */
    public void loadUserMobile(){
        addSubscription(ApiModel.getInstance().getCartSummary()
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        LinkedTreeMap root = (LinkedTreeMap)o;
                        LinkedTreeMap user_info = (LinkedTreeMap)root.get("data");
                        ((RealNameCertificationView)view).showMobile((String) user_info.get("mobile"));
                    }
                }));
    }

    public void submitRealNameAuth(String appKey, int id,String technology, String act, final String name, final String id_card,
                                   String sex, String nationality, String birth, String us_culture,
                                   String serial_number,String locale_id, String mobile , String phone_verify, int type){
        // The checks run in order and stop at the first failure, so only one toast shows and no
        // request is sent. For example, serial_number and locale_id set but mobile empty shows
        // only the third prompt.
        if (TextUtils.isEmpty(serial_number)){
            ToastUtils.show("请上传身份证正面");
            return;
        }
        if (TextUtils.isEmpty(locale_id)){
            ToastUtils.show("请上传身份证反面");
            return;
        }
        if (TextUtils.isEmpty(mobile)){
            ToastUtils.show("请填写手机号码");
            return;
        }
        addSubscription(ApiModel.getInstance().submitIdentityAuth(appKey,id,technology, act, name, id_card, sex, nationality,
                birth, us_culture, serial_number, locale_id, mobile, phone_verify, type)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AuthEntity>() {
                    @Override
                    public void onNext(AuthEntity authEntity) {
                        super.onNext(authEntity);
                        ((RealNameCertificationView)view).onAuthSuccess();
                    }
                }));
    }

    /**
     * Upload and recognition run in one chain. doOnNext records the first returned image id before
     * flatMap builds the ocrFace request, so that request sees this upload's id. front_flag and
     * capture_flag are passed to ocrFace unchanged.
     */
    public void uploadAndRecognize(String language, final int type, String sdk128, int front_flag, final int capture_flag){
        addSubscription(ApiModel.getInstance().uploadAvatar(language,sdk128)
       .doOnNext(uploadImgEntity -> {
           List<UploadImgEntity.DataBean> list = uploadImgEntity.getData();
           if (list != null && !list.isEmpty()){
               UploadImgEntity.DataBean data = list.get(0);
               if (data != null){
                   uploadedImageId = data.getId();
                   if (front_flag == 1){
                       frontImageId = data.getId();
                   }else if (front_flag == 2){
                       backImageId = data.getId();
                   }
               }
           }
       })
        .flatMap((Func1) ((Func1<UploadImgEntity, Observable>) uploadImgEntity -> ApiModel.getInstance().ocrFace(language,type,uploadedImageId,front_flag,capture_flag)))
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<OcrFaceEntity>() {
                    @Override
                    public void onNext(OcrFaceEntity ocrFaceEntity) {
                        super.onNext(ocrFaceEntity);
                        ((RealNameCertificationView)view).showOcrResult(ocrFaceEntity);
                    }
                }));
    }


    /**
     * act selects the mode: "sendsms" needs phone, and "save" needs both phone and phone_verify. A
     * missing value shows a toast and returns before the button is touched. Any other act skips
     * validation and is sent as is.
     */
    public void requestVerifyCode(final Button button, final String act, final String phone, String phone_verify){
        if ("sendsms".equals(act) && StringUtil.isEmpty(phone)){
            ToastUtils.show("请填写新手机号");
            return;
        }else if ("save".equals(act) && StringUtil.isEmpty(phone)){
            ToastUtils.show("请填写新手机号");
            return;
        }else if ("save".equals(act) && StringUtil.isEmpty(phone_verify)){
            ToastUtils.show("请填验证码");
            return;
        }
        // Disabled for the request. "sendsms" re-enables it on error, "save" on error unless a
        // countdown runs; on "sendsms" success it stays disabled through the countdown. After a
        // successful "save" nothing here re-enables it.
        button.setEnabled(false);
        addSubscription(ApiModel.getInstance().verifyMobileCode(act,phone,phone_verify)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity nomalEntity) {
                        super.onNext(nomalEntity);
                        if ("sendsms".equals(act)){
                            ToastUtils.show("验证码发送成功");
                            // A 60-second countdown starts only after the server accepts the send
                            // request.
                            int i = 60;
                            startCountdown(button, i);
                        }else if ("save".equals(act)){
                            ToastUtils.show("手机号修改成功");
                            ((RealNameCertificationView)view).showNewMobile(phone);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if ("sendsms".equals(act) || ("save".equals(act) && !countingDown)){
                            button.setEnabled(true);
                        }
                    }
                }));
    }

    /** True while startCountdown's countdown runs. */
    private boolean countingDown;

    /**
     * interval emits 0, 1, 2… each second, starting at once. map turns these into i, i-1, …, 0,
     * and take(i+1) stops after 0. With i = 60 the button shows "60s" down to "0s" over 61 ticks,
     * then onCompleted restores the text and enables it.
     */
    private void startCountdown(final Button button, final int i){
        // Set before subscribing, so a "save" error during the countdown leaves the button
        // disabled.
        countingDown = true;
        addSubscription(Observable.interval(0L,1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> i - aLong.intValue())
                .take(i+1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        countingDown = false;
                        button.setEnabled(true);
                        button.setText("发送验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        countingDown = false;
                        button.setEnabled(true);
                        button.setText("发送验证码");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        button.setText(integer+"s");
                    }
                }));
    }




}
