/*
 * Binds ApplyCancelOrderActivity's eight view fields from source by id and sends clicks on the
 * submit button to onViewClicked. The constructor must run before those fields are used. unbind
 * reverses it once: it nulls every field, removes the one listener, and throws if called again.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class ApplyCancelOrderActivity_ViewBinding implements Unbinder {
  private ApplyCancelOrderActivity target;

  /**
   * Holds the submit button so unbind can remove its listener; it is the only view given a
   * listener here.
   */
  private View clickView;

  @UiThread
  public ApplyCancelOrderActivity_ViewBinding(final ApplyCancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has the
    // wrong type.
    target.rvCause = Utils.findRequiredViewAsType(source, R.id.rv_cause, "field 'rvCause'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llDepositRent = Utils.findRequiredViewAsType(source, R.id.ll_deposit_rent, "field 'llDepositRent'", LinearLayout.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.etAliUsername = Utils.findRequiredViewAsType(source, R.id.et_ali_username, "field 'etAliUsername'", EditTextView.class);
    target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_account, "field 'etAliAccount'", EditTextView.class);
    target.llCreditRent = Utils.findRequiredViewAsType(source, R.id.ll_credit_rent, "field 'llCreditRent'", LinearLayout.class);
    // The submit button is looked up once and serves as both the btnSubmit field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    clickView = view;
    // Rapid repeat taps are debounced, which limits duplicate calls to onViewClicked from a quick
    // double tap on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before anything else makes a second unbind hit the exception above.
    this.target = null;

    target.rvCause = null;
    target.tvMoney = null;
    target.llDepositRent = null;
    target.tvMoney1 = null;
    target.etAliUsername = null;
    target.etAliAccount = null;
    target.llCreditRent = null;
    target.btnSubmit = null;

    // The listener captures the activity, so it is removed to keep the view from holding the
    // activity after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
