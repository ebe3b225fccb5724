/*
 * Builds a ProgressHUD loading dialog with a message and returns it as a plain Dialog. The two
 * overloads differ only in the fourth argument to create, which is false in the first and
 * isCancelable in the second.
 */
package com.bribeto.emall.utils;

import android.app.Dialog;
import android.content.Context;

import com.bribeto.emall.widget.ProgressHUD;

public class DialogUtil {

    /**
     * 显示加载数据
     */
    public static Dialog createProgressDialog(Context context, String message) {
        ProgressHUD dialog = ProgressHUD.create(context, message, true, false, null);
        dialog.setMessage(message);
        return dialog;
    }

    public static Dialog createProgressDialog(Context context, String message, boolean isCancelable) {
        ProgressHUD dialog = ProgressHUD.create(context, message, true, isCancelable, null);
        dialog.setMessage(message);
        return dialog;
    }

}
