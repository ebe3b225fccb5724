package com.bribeto.emall.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens Pinduoduo pages in the Pinduoduo app.
 */
public class PddUtils {

    private static final String PDD_PACKAGE = "com.xunmeng.pinduoduo";

    private PddUtils() {
    }

    /**
     * Opens a Pinduoduo scheme URL (e.g. "pinduoduo://...") in the app. Callers check that the
     * app is installed first.
     */
    public static void openByScheme(Context context, String schemeUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
        intent.setPackage(PDD_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
