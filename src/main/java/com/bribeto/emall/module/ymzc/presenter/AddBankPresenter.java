/*
 * Runs the add-bank-card screen's server calls and hands the results to an AddBankView. A card
 * photo is uploaded and then read by OCR, and an SMS code is sent, which starts a countdown. The
 * card is then added with the stored SMS id. uploadId and smsId carry state from one request to
 * the next, so sendSmsCode must succeed before addBankCard can send a valid smsId. Each
 * subscription goes through addSubscription, and each network call shows a loading indicator until
 * it ends.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ArgumentEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.IndexRentMyEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.entity.YmzcBankCodeEntity;
import com.bribeto.emall.entity.YmzcOcrBankEntity;
import com.bribeto.emall.module.ymzc.AddBankActivity;
import com.bribeto.emall.module.ymzc.LookArguActivity;
import com.bribeto.emall.utils.CheckUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class AddBankPresenter extends BasePresenter {
    /**
     * Id of the first uploaded photo, set by recognizeBankCard and read by its OCR request.
     */
    private String uploadId;
    /**
     * Set when sendSmsCode succeeds. It stays null until then and is sent with addBankCard.
     */
    private String smsId;
    private final Context activity;

    public AddBankPresenter(Context activity, BaseView baseView) {
        super(activity, baseView);
        // The context is captured once here. addBankCard casts it to AddBankActivity and
        // openSignPage starts activities from it.
        this.activity = contextRef.get();
    }

    public void loadRentInfo(String token, int id) {
        addSubscription(ApiModel.getInstance().getIndexRentMy(token, id, "")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<IndexRentMyEntity>() {
                    @Override
                    public void onNext(IndexRentMyEntity entity) {
                        ((AddBankView) view).showRentInfo(entity);
                    }
                }));
    }

    /**
     * Uploads the image, records its id, and then requests OCR for that id. The loading indicator
     * covers both requests. If the upload returns no photo, uploadId keeps its earlier value,
     * which is null on the first call.
     */
    public void recognizeBankCard(String token, int id, String path) {
        addSubscription(ApiModel.getInstance().uploadAvatar(token, path)
                .doOnNext(uploadImgEntity -> {
                    List<UploadImgEntity.DataBean> photoList = uploadImgEntity.getData();
                    if (photoList != null && !photoList.isEmpty()) {
                        UploadImgEntity.DataBean dataBean = photoList.get(0);
                        if (dataBean != null) {
                            uploadId = dataBean.getId();
                        }
                    }

                })
                .flatMap((Func1) (Func1<UploadImgEntity, Observable>) uploadImgEntity -> {
                    return ApiModel.getInstance().getOcrBankInfo(token, id, uploadId, "bdocr");
                })
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcOcrBankEntity>() {
                    @Override
                    public void onNext(YmzcOcrBankEntity entity) {
                        super.onNext(entity);
                        ((AddBankView) view).showOcrResult(entity);
                    }
                }));
    }

    /**
     * On success the server message is shown, a 59-second countdown starts, the send button is
     * disabled and the SMS id is kept for addBankCard.
     */
    public void sendSmsCode(String token, int id, String cardNo, String mobile) {
        addSubscription(ApiModel.getInstance().sendBankSms(token, id, "sendsms", cardNo, mobile, "")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcBankCodeEntity>() {
                    @Override
                    public void onNext(YmzcBankCodeEntity entity) {
                        ToastUtils.show(entity.getMsg());
                        startCountdown(59);
                        ((AddBankView) view).setSendCodeEnabled(false);
                        smsId = entity.getData().getSms_id();
                    }
                }));
    }

    /**
     * interval emits 0, 1, 2, and so on, starting at once and then each second. map turns these
     * into seconds - i, and take(seconds + 1) stops after the last one. With 59 that is 60 values,
     * 59 down to 0, and then onCompleted re-enables sending through onCountdownFinished. An error
     * ends the countdown in the same way.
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
                        ((AddBankView) view).updateCountdown(s);
                    }

                    @Override
                    public void onCompleted() {
                        ((AddBankView) view).onCountdownFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((AddBankView) view).onCountdownFinished();
                    }
                }));
    }

    public void addBankCard(String token, int id, String cardNo, String mobile, String code) {
        // Checks run in order and only the first failure is shown. For example, a 10-digit mobile
        // fails the length check before the CheckUtil pattern is tried.
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.show("请填写银行卡号");
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请填写手机号");
        } else if (mobile.length() < 11) {
            ToastUtils.show("手机号位数有误");
        } else if (!CheckUtil.isMobileNo(mobile)) {
            ToastUtils.show("该手机号不存在");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请填写验证码");
        } else {
            // smsId comes from the last successful sendSmsCode.
            addSubscription(ApiModel.getInstance().addBank(token, id, "add", cardNo, mobile, smsId, code, "1")
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(new HttpFunc<NomalEntity>() {
                        @Override
                        public void onNext(NomalEntity entity) {
                            ToastUtils.show("添加成功");
                            EventModel.RentCarAddBank event=new EventModel.RentCarAddBank();
                            // Posts RentCarAddBank so subscribers can react to the new card, then
                            // closes the screen. This requires the presenter to have been built
                            // with an AddBankActivity, or the cast throws.
                            EventBus.getDefault().post(event);
                            ((AddBankActivity) (AddBankPresenter.this.activity)).finish();
                        }
                    }));
        }
    }

    /**
     * Fetches the sign agreement URL and opens LookArguActivity with it, passing "jbox-dk" under
     * the "sign" extra.
     */
    public void openSignPage(String token, int id) {
        addSubscription(ApiModel.getInstance().getArgument(token, id, "daikou-sign")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ArgumentEntity>() {
                    @Override
                    public void onNext(ArgumentEntity entity) {
                        super.onNext(entity);
                        Intent intent = new Intent(activity, LookArguActivity.class);
                        intent.putExtra("sign", "jbox-dk");
                        intent.putExtra("url", entity.getData().getUrl());
                        activity.startActivity(intent);
                    }
                }));
    }
}
