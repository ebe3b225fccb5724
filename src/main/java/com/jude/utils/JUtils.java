/*
 * Static screen and package helpers backed by one application context that init stores. init must
 * be called first; otherwise each helper reads a null context and throws a NullPointerException.
 */
package com.jude.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class JUtils {

    private static Context appContext;

    public static void init(Application app) {
        appContext = app.getApplicationContext();
    }

    public static int pxToDp(float pxValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating in order to round: 45 px at density 2.0 is 22.5 dp, which
        // gives 23.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth() {
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height dimension.
        if (resourceId > 0) {
            statusBarHeight = appContext.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int dpToPx(float dp) {
        float density = appContext.getResources().getDisplayMetrics().density;
        // Rounds the same way: 2 dp at density 2.75 is 5.5 px, which gives 6.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenHeight() {
        // Subtracts the status bar, so the result is the height below it.
        return appContext.getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
    }

    public static String getVersionName() {
        String version = null;
        try {
            PackageInfo pi = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            // Stays null if the package lookup fails.
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }
}
