/*
 * A Dialog that shows the progress layout centred on screen with an optional message. create
 * builds it, hides or fills the message view, applies the cancel settings and a light dim, then
 * shows it and returns it so the caller can update or dismiss it.
 */
package com.bribeto.emall.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bribeto.emall.R;

public class ProgressHUD extends Dialog {

	public ProgressHUD(Context context, int theme) {
		super(context, theme);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}

	/**
	 * Null or empty input leaves the current text and visibility unchanged, so this method cannot
	 * hide the message. The content view must already be set, which create does.
	 */
	public void setMessage(CharSequence message) {
		if (message != null && message.length() > 0) {
			findViewById(R.id.message).setVisibility(View.VISIBLE);
			TextView txt = (TextView) findViewById(R.id.message);
			txt.setText(message);
			txt.invalidate();
		}
	}

	public static ProgressHUD create(Context context, CharSequence message,
                                     boolean indeterminate, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {

		// Uses the ProgressHUD style, so the look comes from that theme and not the default dialog
		// theme.
		ProgressHUD dialog = new ProgressHUD(context, com.bribeto.emall.R.style.ProgressHUD);
		dialog.setTitle("");
		dialog.setContentView(com.bribeto.emall.R.layout.progress_hud);
		if (message == null || message.length() == 0) {
			dialog.findViewById(R.id.message).setVisibility(View.GONE);
		} else {
			TextView txt = (TextView) dialog.findViewById(R.id.message);
			if ("".equals(message) || message == null) {
				txt.setVisibility(View.GONE);
			} else {
				txt.setVisibility(View.VISIBLE);
				txt.setText(message);
			}
		}
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		// This changes the attributes object in place; the setAttributes call below applies it
		// together with the dim amount.
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// 0.2 darkens what lies behind lightly; 0 would not dim it and 1 would make it fully
		// black.
		lp.dimAmount = 0.2f;
		dialog.getWindow().setAttributes(lp);

		// Shown before being returned, so the context must be one that can host a dialog window.
		dialog.show();
		return dialog;
	}

}
