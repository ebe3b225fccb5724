// Stand-in for Umeng's common SDK (com.umeng.commonsdk): analytics set-up. Nothing is collected
// or sent; with logging on, init writes one line to the log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init " + context.getPackageName() + ", device " + deviceType);
        }
    }
}
