// Stand-in for the Baidu map SDK (com.baidu.mapapi): there is no map engine, key check or tile
// server here. initialize keeps the application context, which BitmapDescriptorFactory loads
// marker icons with.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The context given to initialize; null before it. Not a member of the real SDK. */
    public static Context getContext() {
        return context;
    }
}
