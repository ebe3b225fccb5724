package com.bribeto.emall.module.ymzw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.module.ymzw.YmzwOrderInfoActivity;
import com.bribeto.emall.utils.AppManager;
import com.bribeto.emall.utils.CommUtil;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 退租计时服务: while it runs, the open order screen shows the time since the return was asked for
 * (the exit_rent_start_time preference that YmzcOrderInfoPresenter saves before starting it),
 * once a second.
 */
public class OrderTimeService extends Service {

    private Subscription timerSubscription;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpFunc<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        showTime();
                    }
                });
    }

    private void showTime() {
        // Null when the order screen is not open, so ticks are dropped until it is.
        YmzwOrderInfoActivity activity = (YmzwOrderInfoActivity)
                AppManager.getInstance().getActivity(YmzwOrderInfoActivity.class);
        if (activity != null && !activity.isFinishing()) {
            try {
                activity.setRightText2(CommUtil.getInstance().getExitRentRemainTime());
            } catch (ParseException e) {
                // A start time that cannot be read skips this tick only.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // No tick may reach the screen after the service is stopped.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
