/*
 * Binds EditPhoneActivity's five view fields by id with type checks, and routes clicks on the
 * get-code and submit buttons to onViewClicked through debouncing listeners. Both buttons are kept
 * in private fields so that unbind can detach their listeners after nulling the activity's fields;
 * a second unbind throws.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a repeated call.
   */
  private EditPhoneActivity target;

  private View btnGetCodeView;

  private View btnSubmitView;

  @UiThread
  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    // Reused for the two views that are both fields and click targets.
    View view;
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound even though the activity's code never reads it.
    target.llOtherPhoneInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_phone_info, "field 'llOtherPhoneInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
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
    EditPhoneActivity target = this.target;
    // Once bindings are cleared, another call throws rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.llOtherPhoneInfo = null;
    target.btnSubmit = null;

    // Clearing the listeners stops the buttons from reaching the activity through the anonymous
    // listeners.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
