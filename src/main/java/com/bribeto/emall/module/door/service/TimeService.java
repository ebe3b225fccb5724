/*
 * Runs a one-second timer while the service is alive, and on every tick broadcasts the formatted
 * start time from CommUtil to UITimeReceiver. The intent is built once in onCreate and reused for
 * every broadcast. The timer subscription is kept in a lazily created CompositeSubscription that
 * onDestroy unsubscribes. Binding is not supported.
 */
package com.bribeto.emall.module.door.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.utils.CommUtil;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 时间服务
 */

public class TimeService extends Service{

    private Intent timeIntent;
    private CompositeSubscription subscriptions;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 发送广播
     */
    private void broadcastTime() {
        try {
            // A ParseException from formatting skips only this tick, and the timer keeps running.
            timeIntent.putExtra("time", CommUtil.getInstance().getFormattedStartTime());
            timeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            timeIntent.setAction("com.bribeto.emall.time");
            sendBroadcast(timeIntent);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void startTimer() {
        // interval with zero initial delay emits at once and then every second. It is observed on
        // the main thread, so broadcastTime runs there.
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpFunc<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        broadcastTime();
                    }
                }));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The intent names UITimeReceiver explicitly. It is created before startTimer, so
        // broadcastTime never works with a null intent.
        timeIntent = new Intent(getBaseContext(),UITimeReceiver.class);
        startTimer();
    }

    @Override
    public void onDestroy() {
        clearSubscriptions();
        super.onDestroy();
    }

    //General
    public void addSubscription(Subscription s) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(s);
    }

    public void clearSubscriptions(){
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            // Unsubscribing the composite stops the interval, so no broadcasts are sent after the
            // service is destroyed.
            subscriptions.unsubscribe();
        }
    }
}
