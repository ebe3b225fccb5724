/*
 * Connects ApplyOrderCancelActivity to its layout. The constructor finds four required views by id
 * and stores them in the activity's fields. It also routes clicks on the reason row and the submit
 * button to onViewClicked. unbind reverses both steps.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class ApplyOrderCancelActivity_ViewBinding implements Unbinder {
	private ApplyOrderCancelActivity target;

	/**
	 * Views that carry click listeners, kept so unbind can detach them.
	 */
	private View viewSubmit;
	private View viewCause;

	@UiThread
	public ApplyOrderCancelActivity_ViewBinding(final ApplyOrderCancelActivity target, View source) {
		this.target = target;

		View view = source;
		// findRequiredViewAsType throws if the id is missing or has the wrong type, naming the
		// field in its message.
		target.tvCause = Utils.findRequiredViewAsType(view, R.id.tv_cause, "field 'tvCause'", TextView.class);
		target.etRemark = Utils.findRequiredViewAsType(view, R.id.et_remark, "field 'etRemark'", EditTextView.class);
		target.tvDepositMoney = Utils.findRequiredViewAsType(view, R.id.tv_depositMoney, "field 'tvDepositMoney'", TextView.class);
		target.tvRentMoney = Utils.findRequiredViewAsType(view, R.id.tv_rentMoney, "field 'tvRentMoney'", TextView.class);
		view = Utils.findRequiredView(view, R.id.ll_cause, "method 'onViewClicked'");
		viewCause = view;
		// DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
		// reaches onViewClicked once.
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
		ApplyOrderCancelActivity target = this.target;
		// target is cleared first, so a second unbind throws here instead of touching views that
		// are already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvCause = null;
		target.etRemark = null;
		target.tvDepositMoney = null;
		target.tvRentMoney = null;

		// Removing the listeners stops clicks from reaching the activity after unbind.
		viewCause.setOnClickListener(null);
		viewCause = null;
		viewSubmit.setOnClickListener(null);
		viewSubmit = null;
	}
}
