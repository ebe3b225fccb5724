/*
 * Loads the document to read and runs a seconds countdown on the same screen, both reporting to
 * ReadArgumentView. The load uses the shared loading dialog; the countdown does not, and it ends
 * by calling onCountdownFinished.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ReadArgumentEntity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 阅读、查看合同/凭据
 */
public class ReadArgumentPresenter extends BasePresenter {

    public ReadArgumentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取阅读信息
     */
    public void loadArgument(String access_token, int orderId, int flag, int pageSize, String imei) {
        // orderId, flag, pageSize and imei are forwarded unchanged; the whole response goes to
        // showArgument.
        Subscription subscription = ApiModel.getInstance().getReadArgument(access_token, orderId, flag, pageSize, imei)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ReadArgumentEntity>() {
                    @Override
                    public void onNext(ReadArgumentEntity entity) {
                        super.onNext(entity);
                        ((ReadArgumentView) view).showArgument(entity);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 倒计时开始
     */
    public void startCountdown(int seconds) {
        // interval emits 0, 1, 2 and so on, once a second starting at once; map turns each tick
        // into seconds left, and take(seconds + 1) stops the endless timer. For seconds = 3 the
        // view sees 3, 2, 1, 0 over about three seconds, then onCountdownFinished; 0 shows 0 and
        // finishes at once. seconds must not be negative. observeOn delivers ticks on the main
        // thread so the view can update directly.
        Subscription subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> seconds - aLong.intValue())
                .take(seconds + 1)
                .subscribe(new HttpFunc<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        ((ReadArgumentView) view).showCountdown(integer);
                    }

                    @Override
                    public void onCompleted() {
                        ((ReadArgumentView) view).onCountdownFinished();
                    }
                });
        addSubscription(subscription);
    }
}
