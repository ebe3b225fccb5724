/*
 * Relaunches an app after a delay: each start reads the delay (default 2000 ms) and package name
 * from its intent, posts a task that starts that package's launch activity and then stops the
 * service, and asks the system to redeliver the intent if killed first.
 */
package com.bribeto.emall.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class killSelfService extends Service {

    /**
     * 延时启动时间
     */
    private static long delayMillis = 2000;
    private Handler handler = new Handler();
    private String packageName;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        delayMillis = intent.getLongExtra("Delayed", 2000);
        packageName = intent.getStringExtra("PackageName");
        handler.postDelayed(() -> {
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
            stopSelf();
        }, delayMillis);
        return START_REDELIVER_INTENT;
    }
}
