/*
 * Wires WithdrawalSetActivity to its layout. Each annotated field is assigned from views found
 * under the source view, and taps on the submit button and the type row go to onViewClicked
 * through debouncing listeners. unbind reverses this by clearing the fields and listeners, and it
 * may run only once.
 */
package com.bribeto.emall.module.lzMall;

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

/**
 * butterknife自动生成代码
 */
public class WithdrawalSetActivity_ViewBinding implements Unbinder {
  private WithdrawalSetActivity target;

  /**
   * Kept so unbind can detach the submit button's click listener.
   */
  private View submitView;

  /**
   * Kept so unbind can detach the type row's listener; this view has no matching activity field.
   */
  private View typeView;

  @UiThread
  public WithdrawalSetActivity_ViewBinding(final WithdrawalSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent or the view is not of the
    // requested class.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditTextView.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditTextView.class);
    target.etOpenName = Utils.findRequiredViewAsType(source, R.id.et_open_name, "field 'etOpenName'", EditTextView.class);
    target.llOpenName = Utils.findRequiredViewAsType(source, R.id.ll_open_name, "field 'llOpenName'", LinearLayout.class);
    // One lookup serves both the btnSubmit field and the click binding, so the two can't refer to
    // different views.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap doesn't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    typeView = view;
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
    WithdrawalSetActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.etName = null;
    target.etNo = null;
    target.etOpenName = null;
    target.llOpenName = null;
    target.btnSubmit = null;

    // Listeners are removed so the views no longer hold a path back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    typeView.setOnClickListener(null);
    typeView = null;

  }
}
