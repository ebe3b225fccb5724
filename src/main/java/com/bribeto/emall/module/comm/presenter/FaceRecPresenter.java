/*
 * Handles identity checks by face recognition: requestFaceAuth gets auth data, submitFaceData
 * uploads the captured face image with its token, and a per-second countdown drives the capture
 * screen. Each callback casts the view to FaceRecView, so the view passed in must implement it.
 * Each subscription is registered through addSubscription. countdownSubscription is kept so that
 * cancelCountdown can remove the countdown from that set.
 */
package com.bribeto.emall.module.comm.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.ServiceException;
import com.bribeto.emall.entity.FaceAuthEntity;
import com.bribeto.emall.entity.NomalEntity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FaceRecPresenter extends BasePresenter {

    public FaceRecPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 人脸认证
     */
    public void requestFaceAuth(String token, int adminId, String userName, String idNumber, int page_type) {
        // No loading indicator is shown for this request. On failure, a ServiceException supplies
        // its own reason to the view; any other error shows a generic message.
        addSubscription(ApiModel.getInstance().faceAuth(token, adminId, userName, idNumber, page_type)
                .subscribe(new HttpFunc<FaceAuthEntity>() {
                    @Override
                    public void onNext(FaceAuthEntity baseEntity) {
                        super.onNext(baseEntity);
                        ((FaceRecView) view).showFaceAuth(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ServiceException) {
                            ((FaceRecView) view).showError(((ServiceException) e).getReason());
                        } else {
                            ((FaceRecView) view).showError("认证失败，请重试");
                        }
                    }
                }));
    }

    /**
     * 人脸识别信息提交
     */
    public void submitFaceData(String token, int adminId, String userName, String idNumber, String imgBase64, String faceToken, int page_type){
        // A fixed submitting message is shown on subscribe and dismissed on terminate. Any failure
        // calls showSubmitError, whatever the cause.
        addSubscription(ApiModel.getInstance().submitFaceInfo(token, adminId, userName, idNumber, imgBase64, faceToken, page_type)
                .doOnSubscribe(() -> {showLoadingMessage("正在提交数据");})
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity baseEntity) {
                        super.onNext(baseEntity);
                        ((FaceRecView) view).showSubmitResult(baseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((FaceRecView) view).showSubmitError();
                    }
                })
        );
    }


    /**
     * 倒计时的订阅
     */
    private Subscription countdownSubscription;

    /**
     * 启动一个倒计时，每秒从 num 递减到 0
     */
    public void startCountdown(final int num) {
        // interval emits 0, 1, 2... each second starting at once, and map turns each tick into num
        // minus the tick. take(num + 1) stops right after 0 is reached. For example, num 3 emits
        // 3, 2, 1, 0 over three seconds and then calls onCompleted, and num 0 emits only 0.
        // Results are observed on the Android main thread, so the view can update its widgets
        // directly.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> num - aLong.intValue())
                .take(num + 1)
                .subscribe(new HttpFunc<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        ((FaceRecView) view).showCountdown(integer);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ((FaceRecView) view).onCompleted();
                    }
                });
        // A second call overwrites the field, so cancelCountdown can then reach only the newest
        // countdown.
        addSubscription(countdownSubscription);
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // If either the subscription set or the field is null, nothing happens. Otherwise the
        // countdown is removed from the set and the field is cleared, so a repeated call does
        // nothing.
        if (getSubscriptions() != null && countdownSubscription != null) {
            getSubscriptions().remove(countdownSubscription);
            countdownSubscription = null;
        }
    }

}
