/*
 * Builds its bar in code. onCreate picks a style without a title, onCreateView makes the input and
 * the send button, and onStart turns the window into a full-width strip at the bottom, with the
 * keyboard shown and focus in the input. onStart uses editText, so it relies on onCreateView
 * having run first. The text goes to the listener unchanged, empty text included.
 */
package com.bribeto.emall.widget.comment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Input bar at the bottom of the screen for writing a comment, opened with the keyboard up.
 * "发送" hands the typed text to the commit listener; clearing the input and closing the dialog
 * are left to the caller.
 */
public class CommentDialog extends DialogFragment {

    public interface OnCommitListener {
        void onCommit(String content);
    }

    /**
     * Set in onCreateView and replaced each time the view is rebuilt.
     */
    private EditText editText;
    private OnCommitListener onCommitListener;

    public static CommentDialog newInstance() {
        return new CommentDialog();
    }

    public void setOnCommitListener(OnCommitListener listener) {
        this.onCommitListener = listener;
    }

    /**
     * The input box; null until the dialog has been shown.
     */
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, for the style to apply.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int padding = dp(10);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        editText = new EditText(requireContext());
        editText.setHint("说点什么吧...");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setMaxLines(4);
        // Width 0 with weight 1 lets the input take all the width the send button leaves; it grows
        // to four lines, then scrolls.
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView btnSend = new TextView(requireContext());
        btnSend.setText("发送");
        btnSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnSend.setTextColor(Color.WHITE);
        btnSend.setBackgroundColor(Color.parseColor("#E53935"));
        btnSend.setGravity(Gravity.CENTER);
        btnSend.setPadding(dp(14), dp(6), dp(14), dp(6));
        btnSend.setOnClickListener(v -> {
            if (onCommitListener != null) {
                // Reads the text at tap time; with no listener set, the tap does nothing.
                onCommitListener.onCommit(editText.getText().toString());
            }
        });
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = padding;
        root.addView(btnSend, sendParams);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and then the only step
        // left is the focus request.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            // Replaces the theme's dialog background so only the white bar shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Opens with the keyboard up and the bar resized above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Gives the input focus so typed keys reach it as soon as the keyboard opens.
        editText.requestFocus();
    }

    /**
     * Does nothing while the dialog is not showing: ShopInfoActivity calls it on every keyboard
     * close.
     */
    @Override
    public void dismiss() {
        if (isAdded()) {
            super.dismiss();
        }
    }

    /**
     * Converts density-independent pixels to whole pixels: at density 3, dp(10) is 30 px and
     * dp(14) is 42 px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
