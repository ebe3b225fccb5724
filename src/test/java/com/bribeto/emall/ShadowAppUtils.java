package com.bribeto.emall;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of AppUtils.relaunchApp. On a phone the process ends and the launcher screen
 * starts anew; under Robolectric the process is the test run, so the launcher screen is started
 * (as a new, cleared task) and the process stays. Registered for all tests in
 * robolectric.properties.
 */
@Implements(AppUtils.class)
public class ShadowAppUtils {

    @Implementation
    protected static void relaunchApp(boolean isKillProcess) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
