package com.bribeto.emall.utils;

import android.content.Context;
import android.widget.Toast;

import com.bribeto.emall.MyApplication;

/**
 * Short toasts. One toast is reused, so a new message replaces the one still showing.
 */
public class ToastUtils {

    private static Toast toast;

    private ToastUtils() {
    }

    /**
     * Shows the message with the application context.
     */
    public static void show(String message) {
        show(MyApplication.instance, message);
    }

    public static void show(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
