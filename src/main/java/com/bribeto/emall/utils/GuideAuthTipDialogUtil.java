/*
 * Builds and shows a modal authorization-prompt dialog. The dialog is shown first, then its window
 * width is set, and then its image, title, body and two buttons are filled in. The title and the
 * second button wrap productName in fixed text. Each button dismisses the dialog and then calls
 * its matching OnClickListener method, leaving the follow-up to the caller.
 */
package com.bribeto.emall.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribeto.emall.R;

import com.bumptech.glide.Glide;
import com.jude.utils.JUtils;

import java.util.Objects;

public class GuideAuthTipDialogUtil {

    /**
     * Raw pixels of padding on each side of the decor view. setPadding takes pixels, not dp.
     */
    static private final int DIALOG_PADDING_WIDTH = 50;
    /**
     * In dp. It is converted with JUtils.dpToPx before it is compared with the pixel screen width.
     */
    static private final int DIALOG_MAX_WIDTH = 340;

    /**
     * 显示授权提示弹窗
     *
     * @param context  当前界面上下文
     * @param imgResId 提示图资源id
     */
    static public void showAuthTipDialog(final Context context,
                                         final int imgResId,
                                         final String productName,
                                         final String content,
                                         final String actionTxt,
                                         final String subActionTxt,
                                         boolean cancelable,
                                         final OnClickListener onClickListener) {
        final Dialog tipDialog = new Dialog(context, R.style.MyDialogStyle);
        // Inflating with a null root drops the layout's root params, which is why addContentView
        // supplies MATCH_PARENT width and WRAP_CONTENT height.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_daogou_auth_tip_layout, null);
        tipDialog.addContentView(
                dialogView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        // Throws NullPointerException if the dialog has no window. The later getWindow() calls
        // depend on this check having passed.
        Objects.requireNonNull(tipDialog.getWindow()).getDecorView().setPadding(DIALOG_PADDING_WIDTH, 0, DIALOG_PADDING_WIDTH, 0);
        // With false, the back key and outside touches cannot close the dialog, so only the two
        // buttons dismiss it.
        tipDialog.setCancelable(cancelable);
        tipDialog.show();
        // Example: on a 1080 px wide screen with density 3, the candidates are 1080 - 100 = 980
        // and 340 dp = 1020 px, so the width is 980.
        WindowManager.LayoutParams lp = tipDialog.getWindow().getAttributes();
        // The width is the smaller of JUtils.getScreenWidth() minus both paddings (100) and
        // JUtils.dpToPx(340).
        lp.width = Math.min(JUtils.getScreenWidth() - DIALOG_PADDING_WIDTH * 2, JUtils.dpToPx(DIALOG_MAX_WIDTH));
        tipDialog.getWindow().setAttributes(lp);
        ImageView imgTip = dialogView.findViewById(R.id.img_tip);
        // The same drawable serves as the placeholder while loading and as the image when loading
        // imgResId fails.
        Glide.with(context)
                .load(imgResId)
                .placeholder(2131689476)
                .error(2131689476)
                .into(imgTip);
        TextView titleTxt = dialogView.findViewById(R.id.txt_title);
        TextView contentTxt = dialogView.findViewById(R.id.txt_content);
        Button applyAuthButton = dialogView.findViewById(R.id.btn_apply_auth);
        Button goAuthButton = dialogView.findViewById(R.id.btn_go_auth);
        // Example: productName "X" gives "申请X授权". A null productName makes concat throw
        // NullPointerException.
        titleTxt.setText("申请".concat(productName).concat("授权"));
        // When StringUtil.isEmpty reports content as empty, the text already in the layout stays.
        if (!StringUtil.isEmpty(content)) {
            contentTxt.setText(content);
        }
        applyAuthButton.setText(actionTxt);
        goAuthButton.setText("前往".concat(productName).concat("授权"));
        // The dialog is dismissed before the callback runs. onClickListener must be non-null, or
        // the click throws.
        applyAuthButton.setOnClickListener(view -> {
            tipDialog.dismiss();
            onClickListener.onApplyAuthorize();
        });
        goAuthButton.setOnClickListener(view -> {
            tipDialog.dismiss();
            onClickListener.onGoAuthorize();
        });
    }

    /**
     * Receives which of the two buttons was pressed. The dialog is already dismissed when either
     * method runs.
     */
    public interface OnClickListener {
        void onApplyAuthorize();
        void onGoAuthorize();
    }

}
