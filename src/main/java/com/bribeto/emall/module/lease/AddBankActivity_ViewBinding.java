/*
 * Connects AddBankActivity's annotated fields and its onViewClicked handler to views found under
 * the given root. Six fields are assigned, and five views get a debouncing click listener that
 * forwards to onViewClicked. Every lookup is required, so a missing id or a wrong view type fails
 * during construction. The views with listeners are kept in fields so unbind can detach them and
 * clear every reference; unbind works once, and a second call throws IllegalStateException.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  /**
   * This and the next three view fields are kept only so unbind can remove their click listeners.
   */
  private View viewGetCode;

  private View viewSubmit;

  private View viewAgree;

  private View viewChooseImage;

  private View viewArgument;

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditTextView.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditTextView.class);
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditTextView.class);
    // One view backs both the btnGetCode field and the click handler, so it is looked up once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewGetCode = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked,
    // which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // ll_agree has no field on the activity; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onViewClicked'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_image, "method 'onViewClicked'");
    viewChooseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument, "method 'onViewClicked'");
    viewArgument = view;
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
    // The target is copied to a local and the field is nulled first, so a second unbind call fails
    // the null check.
    AddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankNo = null;
    target.etBankPhone = null;
    target.etBankCode = null;
    target.btnGetCode = null;
    target.btnSubmit = null;
    target.cbAgree = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewChooseImage.setOnClickListener(null);
    viewChooseImage = null;
    viewArgument.setOnClickListener(null);
    viewArgument = null;
  }
}
