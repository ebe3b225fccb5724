/*
 * Connects BankPayActivity to its layout. The constructor looks up fourteen required views and
 * assigns them to the activity's fields. Four of them, the more-cards row, the add-card row, the
 * next button and the get-code button, forward debounced clicks to onViewClicked. unbind nulls
 * every field and detaches the four listeners, after which the binding cannot be used again.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class BankPayActivity_ViewBinding implements Unbinder {
	private BankPayActivity target;

	/**
	 * Views that carry click listeners, held so unbind can remove them.
	 */
	private View viewBankMore;
	private View viewBankAdd;
	private View viewNext;
	private View viewGetCode;

	@UiThread
	public BankPayActivity_ViewBinding(final BankPayActivity target, View source) {
		this.target = target;

		View view = source;
		// For clickable views, findRequiredView fetches the view once for both the field and the
		// listener. castView then checks its type and throws with the field name in the message if
		// it does not match.
		view = Utils.findRequiredView(view, R.id.ll_bankMore, "field 'llBankMore' and method 'onViewClicked'");
		target.llBankMore = Utils.castView(view, R.id.ll_bankMore, "field 'llBankMore'", LinearLayout.class);
		viewBankMore = view;
		// The debounced listener ignores a second click in quick succession, so a double tap on
		// next, for example, submits the payment once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Display-only views are fetched by type in one step; a missing id throws when the
		// activity is bound.
		target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bankInfo, "field 'llBankInfo'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_bankAdd, "field 'llBankAdd' and method 'onViewClicked'");
		target.llBankAdd = Utils.castView(view, R.id.ll_bankAdd, "field 'llBankAdd'", LinearLayout.class);
		viewBankAdd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvRentMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_rentMoneyTip, "field 'tvRentMoneyTip'", TextView.class);
		target.tvRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_rentMoney, "field 'tvRentMoney'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
		target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
		viewNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_orderSn, "field 'tvOrderSn'", TextView.class);
		target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
		target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
		target.tvBankPhoneTxt = Utils.findRequiredViewAsType(source, R.id.tv_bankPhoneTxt, "field 'tvBankPhoneTxt'", TextView.class);
		target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextView.class);
		view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
		target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
		viewGetCode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// llBottom is bound as a field only; no click is wired to it.
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
		target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BankPayActivity target = this.target;
		// target is cleared before anything else, so a repeated unbind throws here instead of
		// failing on nulled views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llBankMore = null;
		target.llBankInfo = null;
		target.llBankAdd = null;
		target.tvRentMoneyTip = null;
		target.tvRentMoney = null;
		target.btnNext = null;
		target.tvOrderSn = null;
		target.tvMoney = null;
		target.tvMsg = null;
		target.tvBankPhoneTxt = null;
		target.etCode = null;
		target.btnGetCode = null;
		target.llBottom = null;
		target.tvBankName = null;

		// Removing the listeners stops late clicks from calling onViewClicked on an activity whose
		// view fields are now null.
		viewBankMore.setOnClickListener(null);
		viewBankMore = null;
		viewBankAdd.setOnClickListener(null);
		viewBankAdd = null;
		viewNext.setOnClickListener(null);
		viewNext = null;
		viewGetCode.setOnClickListener(null);
		viewGetCode = null;
	}
}
