package com.bribeto.emall.utils;

import android.app.Activity;
import android.graphics.Point;

public class OsUtils {

    private OsUtils() {
    }

    /**
     * Full height of the activity's display in pixels, system bars included.
     */
    public static int getScreenHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size.y;
    }
}
