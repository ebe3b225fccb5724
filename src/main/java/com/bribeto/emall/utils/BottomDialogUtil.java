/*
 * Builds a full-width dialog from a layout resource, anchored to the bottom of the window, that
 * either wraps its content or has a fixed height. Callers chain create(...) with show() and read
 * the inflated view through getContentView to bind its widgets. show and dismiss act only on the
 * current dialog, and do nothing when it is missing or already in the requested state.
 */
package com.bribeto.emall.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bribeto.emall.R;

/**
 * One process-wide instance holds one dialog at a time; each create dismisses the previous dialog
 * if it is showing, then replaces it and its view.
 */
public class BottomDialogUtil {
    private static BottomDialogUtil instance;
    private Dialog dialog;
    private View contentView;



    private BottomDialogUtil() {
        // 私有构造函数，防止外部实例化
    }

    public static BottomDialogUtil getInstance() {
        if (instance == null) {
            // Double-checked creation; the lock taken is the AppManager class object, not this
            // class.
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new BottomDialogUtil();

                }
            }
        }
        return instance;
    }

    // 创建底部弹窗，高度自适应
    public BottomDialogUtil create(Context context, int dialogLayoutResId, boolean isCancelable) {
        setupDialog(context, dialogLayoutResId, WindowManager.LayoutParams.WRAP_CONTENT, isCancelable);
        // Returns the singleton so that create(...).show() can be chained.
        return instance;
    }

    public boolean isShowing(){

        // False before the first create.
        if(dialog == null) {
            return false;
        }

        return dialog.isShowing();
    }



    // 显示底部弹窗
    public void show() {
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }
    // 创建指定高度的底部弹窗
    public BottomDialogUtil create(Context context, int dialogLayoutResId, int height, boolean isCancelable) {
        // height is in pixels or a WindowManager.LayoutParams constant such as WRAP_CONTENT, and
        // is assigned straight to the window's layout height.
        setupDialog(context, dialogLayoutResId, height, isCancelable);
        return instance;
    }


    public void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }


    private void setupDialog(Context context, int dialogLayoutResId, int height, boolean isCancelable) {
        // 宽度充满全屏
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        // Inflated without a parent, so the layout root's own size attributes are ignored; width
        // and height come from the window attributes set below.
        contentView = LayoutInflater.from(context).inflate(dialogLayoutResId, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(isCancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = height;
        // A y of 0 with BOTTOM gravity places the dialog flush with the bottom edge.
        lp.y = 0;
        window.setAttributes(lp);
    }

    public View getContentView() {
        // Null until the first create. After each create it is the newly inflated view, so
        // references kept from an earlier call point at the old dialog.
        return contentView;
    }
}
