/*
 * Shows one custom title, message and confirm/cancel dialog at a time and reports the tapped
 * button to an OnClickListener. The dialog is kept in a static field, so a call made while it is
 * showing does nothing.
 */
package com.bribeto.emall.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeto.emall.R;

import java.util.Objects;

public class UpdateDialogUtil {
    private static Dialog dialog;

    public static void show(Context context, String title, String content, String cancel, String confirm, final OnClickListener listener) {
        // Prevents stacked dialogs, e.g. when onResume fires while the update dialog is still
        // open.
        if (dialog != null&& dialog.isShowing()){
            return;
        }
        dialog = new Dialog(context, R.style.MyDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_update_dialog, null);
        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, layoutparams);
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setPadding(50, 0, 50, 0);
        // An empty cancel label makes the dialog impossible to dismiss with back or an outside
        // tap.
        dialog.setCancelable(StringUtil.isEmpty(cancel)==false);
        dialog.show();

        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView dialog_content = view.findViewById(R.id.dialog_content);
        View cancel_layout = view.findViewById(R.id.cancel_layout);
        TextView confirm_layout = view.findViewById(R.id.confirm_layout);

        dialog_title.setText(title);
        dialog_content.setText(content);

        if(StringUtil.isEmpty(cancel)){
            cancel_layout.setVisibility(View.GONE);
        }
        confirm_layout.setText(confirm);
        dialog_content.setGravity(Gravity.CENTER_HORIZONTAL);

        // Dismissing before the callback lets the listener open a new dialog right away, since the
        // isShowing check above then passes.
        cancel_layout.setOnClickListener(view1 -> {
            dialog.dismiss();
            listener.onNegative();
        });
        confirm_layout.setOnClickListener(view12 -> {
            dialog.dismiss();
            listener.onPositive();
        });
        dialog.setOnCancelListener(dialogInterface -> dialog.dismiss());
    }


    public interface OnClickListener {
        void onPositive();
        void onNegative();
    }
}
