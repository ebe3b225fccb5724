/*
 * Shows a dialog built from a layout resource with a chosen width, height, style and gravity.
 * Every show overload ends in showDialog, which attaches the view, applies the cancel flags, sets
 * gravity and a transparent navigation bar, turns off outline clipping and then shows the dialog.
 * getInstance returns a new object on every call, so the dialog and content view belong to the
 * object it returned. Callers must keep that object and call show before getContentView or
 * getDialog.
 */
package com.bribeto.emall.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bribeto.emall.R;

import com.blankj.utilcode.util.ScreenUtils;

public class CustomDialogUtil {
    private static CustomDialogUtil instance;
    private Dialog dialog;
    private View contentView;

    private CustomDialogUtil() {
        // 私有构造函数，防止外部实例化
    }

    public static CustomDialogUtil getInstance() {
        // A fresh instance on each call replaces the static field, so the dialog and content view
        // are never shared between calls.
        instance = new CustomDialogUtil();
        return instance;
    }

    /**
     * Needs dialog to be set, so it is only reached through showDialog after an overload has
     * created the dialog. With clipping off, content drawn beyond the window's outline stays
     * visible.
     */
    private void removeOutlineClipping() {
        // 取消窗口及其根布局的轮廓裁剪
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            dialog.getWindow().setClipToOutline(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().getDecorView().setClipToOutline(false);
        }
    }

    public void show(Context context, int layoutResId, String dialogTitle, boolean isCancelable){

        dialog = new Dialog(context, R.style.MyDialogStyle);

        contentView = LayoutInflater.from(context).inflate(layoutResId, null);


        //将自定义的布局文件设置给dialog
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                (int) (ScreenUtils.getScreenWidth() * 0.8f) , ViewGroup.LayoutParams.WRAP_CONTENT);


        // The width is 80% of the screen width, truncated to int, so a 1080 px screen gives 864
        // px; the height wraps the content.
        showDialog(contentView, layoutParams, isCancelable, Gravity.CENTER);

    }

    public View getContentView(){
        // Null until a show overload has run on this instance.
        return contentView;
    }

    public void show(Context context, int layoutResId, String dialogTitle, int width, boolean isCancelable){

        dialog = new Dialog(context, R.style.MyDialogStyle);

        contentView = LayoutInflater.from(context).inflate(layoutResId, null);


        //将自定义的布局文件设置给dialog
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                width, ViewGroup.LayoutParams.WRAP_CONTENT);


        showDialog(contentView, layoutParams, isCancelable, Gravity.CENTER);

    }

    public void show(Context context, int layoutResId, int style, String dialogTitle, int width, boolean isCancelable){

        // style replaces the default MyDialogStyle theme.
        dialog = new Dialog(context, style);

        contentView = LayoutInflater.from(context).inflate(layoutResId, null);


        //将自定义的布局文件设置给dialog
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                width, ViewGroup.LayoutParams.WRAP_CONTENT);


        showDialog(contentView, layoutParams, isCancelable, Gravity.CENTER);
    }


    /**
     * Works like the style overload, except that gravity, for example Gravity.BOTTOM, positions
     * the window instead of CENTER.
     */
    public void showWithGravity(Context context, int layoutResId, int style, int gravity, String dialogTitle, int width, boolean isCancelable){

        dialog = new Dialog(context, style);

        contentView = LayoutInflater.from(context).inflate(layoutResId, null);


        //将自定义的布局文件设置给dialog
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                width, ViewGroup.LayoutParams.WRAP_CONTENT);


        showDialog(contentView, layoutParams, isCancelable, gravity);
    }

    /**
     * width and height are pixels or ViewGroup.LayoutParams constants such as MATCH_PARENT.
     */
    public void show(Context context, int layoutResId, String dialogTitle, int width, int height, boolean isCancelable){

        dialog = new Dialog(context, R.style.MyDialogStyle);

        contentView = LayoutInflater.from(context).inflate(layoutResId, null);

        //将自定义的布局文件设置给dialog
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                width, height);

        showDialog(contentView, layoutParams, isCancelable, Gravity.CENTER);
    }




    private void showDialog(View custom, ViewGroup.LayoutParams layoutParams, boolean isCancelable, int gravity){

        // layoutParams decides the size of the view inside the dialog window.
        dialog.addContentView(custom, layoutParams);

        // One flag governs both the back key and touches outside the dialog.
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);

        Window window = dialog.getWindow();

        window.setGravity(gravity);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setNavigationBarColor exists from API 21, hence the version check.
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // 取消轮廓裁剪
        removeOutlineClipping();

        dialog.show();

    }

    public Dialog getDialog(){
        // Null until a show overload has run; it lets callers reach the dialog shown by this
        // instance.
        return  dialog;
    }

}
