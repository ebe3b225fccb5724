/*
 * Connects WithdrawActivity's annotated fields to views in its layout and routes its three
 * clickable views to onViewClicked. The constructor looks up each view by id, checks its type and
 * stores it on the activity. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package com.bribeto.emall.module.shoppingGuide;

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

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The clickable views are kept here as well as on the activity, so unbind can still remove their
   * listeners after the activity's fields are nulled.
   */
  private View tvAllMoneyView;

  private View btnGetCodeView;

  private View btnSubmitView;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife throws when the id is missing or the
    // view has another type, so a layout without tvAliAccount fails here, at bind time.
    target.tvAliAccount = Utils.findRequiredViewAsType(source, R.id.tvAliAccount, "field 'tvAliAccount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAllMoney, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    tvAllMoneyView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until a reset posted to
    // the main thread has run, so rapid repeats inside that window never reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditTextView.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    WithdrawActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields are cleared, so the check above catches every later call.
    this.target = null;

    target.tvAliAccount = null;
    target.tvMoney = null;
    target.tvAllMoney = null;
    target.etMoney = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnSubmit = null;

    tvAllMoneyView.setOnClickListener(null);
    tvAllMoneyView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
