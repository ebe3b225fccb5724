/*
 * Connects BalanceWithdrawActivity to its layout. It looks up the phone field and the get-code
 * button, and sends clicks on the get-code button, the card row and the submit button to
 * onViewClicked. unbind clears these fields and listeners.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class BalanceWithdrawActivity_ViewBinding implements Unbinder {
	private BalanceWithdrawActivity target;

	private View viewGetCode;
	private View viewCard;
	private View viewSubmit;

	@UiThread
	public BalanceWithdrawActivity_ViewBinding(final BalanceWithdrawActivity target, View source) {
		this.target = target;

		View view = source;
		target.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditTextView.class);
		// One lookup serves both the btnGetCode field and its click handler; castView then checks
		// that the view is a Button.
		view = Utils.findRequiredView(view, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
		target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
		viewGetCode = view;
		// Debounced, so taps in rapid succession reach onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Lookups start from source again here, because view now holds the button.
		view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
		viewCard = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
		viewSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		BalanceWithdrawActivity target = this.target;
		// A second unbind call throws here because target is already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPhone = null;
		target.btnGetCode = null;

		// All three listeners are detached, so no click reaches the activity after unbind.
		viewGetCode.setOnClickListener(null);
		viewGetCode = null;
		viewCard.setOnClickListener(null);
		viewCard = null;
		viewSubmit.setOnClickListener(null);
		viewSubmit = null;
	}
}
