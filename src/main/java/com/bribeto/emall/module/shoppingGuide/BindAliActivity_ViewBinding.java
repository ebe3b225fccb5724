/*
 * Ties BindAliActivity to its layout. The constructor looks up the four input fields and the two
 * buttons by id, and routes clicks on both buttons to onViewClicked. The button views are also
 * kept in fields of this class, so unbind can detach their listeners after clearing the activity's
 * references.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class BindAliActivity_ViewBinding implements Unbinder {
  private BindAliActivity target;

  /**
   * Kept only so unbind can remove the listener from the code button.
   */
  private View getCodeView;

  private View submitView;

  @UiThread
  public BindAliActivity_ViewBinding(BindAliActivity target, View source) {
    this.target = target;

    target.etAliUsername = Utils.findRequiredViewAsType(source, R.id.et_ali_username, "field 'etAliUsername'", EditTextView.class);
    target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_account, "field 'etAliAccount'", EditTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    // This view is both stored as a Button field and given a click handler, so it is looked up
    // once and then cast.
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    getCodeView = view;
    // The listener is debounced, so a quick second tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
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
    BindAliActivity target = this.target;
    // A second unbind throws instead of touching state that is already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAliUsername = null;
    target.etAliAccount = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnSubmit = null;

    // Removing the listeners stops taps from reaching an activity whose fields are now null.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
