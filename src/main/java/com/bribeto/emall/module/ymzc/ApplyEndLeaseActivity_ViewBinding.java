/*
 * Binds ApplyEndLeaseActivity's eight view fields from source and forwards clicks on two of them,
 * the phone text and the submit button, to onViewClicked with the clicked view. Each clickable
 * view is kept in its own field so unbind can detach it. unbind nulls the fields, removes both
 * listeners, and throws if the bindings were already cleared.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class ApplyEndLeaseActivity_ViewBinding implements Unbinder {
  private ApplyEndLeaseActivity target;

  /**
   * Phone text view, kept only so unbind can clear its listener.
   */
  private View tvTelView;

  private View btnSubmitView;

  @UiThread
  public ApplyEndLeaseActivity_ViewBinding(final ApplyEndLeaseActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws, with the quoted field name, when the id is missing under
    // source or the view type differs.
    target.rbStep1 = Utils.findRequiredViewAsType(source, R.id.rb_step1, "field 'rbStep1'", RadioButton.class);
    target.rbStep2 = Utils.findRequiredViewAsType(source, R.id.rb_step2, "field 'rbStep2'", RadioButton.class);
    target.rbStep3 = Utils.findRequiredViewAsType(source, R.id.rb_step3, "field 'rbStep3'", RadioButton.class);
    target.rvCause = Utils.findRequiredViewAsType(source, R.id.rv_cause, "field 'rvCause'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The phone text is both a field and a click source; its clicks go to the same onViewClicked
    // as the submit button, with the clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced like the phone listener, so a quick double tap on submit does not reach
    // onViewClicked twice.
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
    ApplyEndLeaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything is what makes a second unbind throw.
    this.target = null;

    target.rbStep1 = null;
    target.rbStep2 = null;
    target.rbStep3 = null;
    target.rvCause = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.btnSubmit = null;

    // Both listeners capture the activity, so they are removed to stop the views from holding it
    // after unbind.
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
