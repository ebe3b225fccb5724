/*
 * Connects WithdrawalActivity to its layout: the constructor looks up each view by id into the
 * activity's fields and routes clicks on the submit button, the set link and the all-money link to
 * onViewClicked through debouncing listeners. unbind, allowed only once, nulls those fields and
 * removes the listeners from the views kept here.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Views with click listeners, kept so unbind can detach them; the all-money view has no field in
   * the activity.
   */
  private View viewSubmit;

  private View viewAllMoney;

  private View viewSet;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tvDrawalType = Utils.findRequiredViewAsType(source, R.id.tv_drawal_type, "field 'tvDrawalType'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditTextView.class);
    target.tvMontyTip = Utils.findRequiredViewAsType(source, R.id.tv_monty_tip, "field 'tvMontyTip'", TextView.class);
    // Submit and set are both fields and click targets, so each is found once and cast for its
    // field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_money, "method 'onViewClicked'");
    viewAllMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrawalType = null;
    target.etMoney = null;
    target.tvMontyTip = null;
    target.btnSubmit = null;
    target.tvRole = null;
    target.tvSet = null;

    // Detaching the listeners drops the views' references back to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewAllMoney.setOnClickListener(null);
    viewAllMoney = null;
  }
}
