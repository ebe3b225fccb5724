/*
 * Shows a two-button confirm dialog from a fixed layout, filling the title, message and button
 * labels from the arguments and routing taps to OnClickListener. Each show builds a new Dialog and
 * stores it in the singleton's dialog field. That dialog's dismiss listener clears the field only
 * while it still refers to the same dialog.
 */
package com.bribeto.emall.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribeto.emall.R;

import com.jude.utils.JUtils;

public class ConfirmDialogUtil {

    private Dialog dialog;

    private static ConfirmDialogUtil instance;

    /**
     * Created lazily on the first call, without any locking.
     */
    public static ConfirmDialogUtil getInstance() {
        if (instance == null) {
            instance = new ConfirmDialogUtil();
        }
        return instance;
    }

    public void show(Context context, String title, String text, String cancelText, String confirmText, OnClickListener onClickListener, String okCancel) {

        // current is captured by the listeners below, so they always act on this dialog even after
        // a later show has replaced the field.
        Dialog current = new Dialog(context, R.style.MyDialogStyle);
        dialog = current;

        View custom = LayoutInflater.from(context).inflate(R.layout.permission_dialog, null);


        //将自定义的布局文件设置给dialog
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.addContentView(custom, layoutParams);

        // 设置弹出框距离边框的距离
        View decorView = dialog.getWindow().getDecorView();
        // 50 px of horizontal padding on the decor view keeps the full-width content off the
        // screen edges.
        decorView.setPadding(50, 0, 50, 0);

        // When cancelText counts as empty the dialog cannot be cancelled, so the confirm button is
        // the only way to close it.
        dialog.setCancelable(!StringUtil.isEmpty(cancelText));

        // Shown before its views are filled; they are looked up on the inflated custom view, which
        // exists either way.
        dialog.show();


        // 从布局中获取控件
        TextView tv_title = (TextView) custom.findViewById(R.id.tv_title);
        TextView tv_message = (TextView) custom.findViewById(R.id.tv_message);
        TextView tv_btn_left = (TextView) custom.findViewById(R.id.tv_btn_left);
        View v_divider = custom.findViewById(R.id.v_divider);
        TextView tv_btn_right = (TextView) custom.findViewById(R.id.tv_btn_right);

        tv_title.setVisibility(StringUtil.isEmpty(title) ? View.GONE: View.VISIBLE);
        tv_title.setText(title);

        // With no title, the message gets a top margin computed by JUtils.dpToPx(20f) so it does not
        // touch the top edge.
        if(tv_title.getVisibility() == View.GONE){
            // The cast requires tv_message's parent in permission_dialog to be a LinearLayout.
            LinearLayout.LayoutParams textParams=(LinearLayout.LayoutParams)tv_message.getLayoutParams();
            textParams.topMargin = JUtils.dpToPx(20f);
            tv_message.setLayoutParams(textParams);
        }

        tv_message.setText(text);


        // A null or empty cancel label hides both the left button and its divider, leaving a
        // single confirm button.
        if (cancelText == null || cancelText.isEmpty()) {
            tv_btn_left.setVisibility(View.GONE);
            v_divider.setVisibility(View.GONE);
        } else {
            tv_btn_left.setText(cancelText);
            v_divider.setVisibility(View.VISIBLE);
        }
        tv_btn_right.setText(confirmText);
        // 单击事件
        tv_btn_left.setOnClickListener((v) -> {
            current.dismiss();
            // The dialog is dismissed before the callback runs.
            onClickListener.onCancel();
        });
        tv_btn_right.setOnClickListener((v) -> {
            current.dismiss();
            onClickListener.onConfirm();
        });

        // Cancelling with the back key or an outside touch closes the dialog without calling
        // either listener method.
        dialog.setOnCancelListener(d -> {
        });
        dialog.setOnDismissListener(d -> {
            // Keeps an older dialog's late dismissal from clearing the field after a newer show
            // has stored its own dialog.
            if (dialog == current) {
                dialog = null;
            }
        });
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
