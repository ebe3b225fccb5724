/*
 * Binds FindPasswordActivity's twelve view fields from its layout. Taps on four views (get code,
 * both eye rows, confirm) go to its onViewClicked method. The clickable views are also kept in
 * this object's fields, so unbind can null every target field and then remove each listener. The
 * constructor must finish before unbind, and unbind may run only once.
 */
package com.bribeto.emall.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private FindPasswordActivity target;

  /**
   * This and the next three fields hold the same views as the matching target fields, so listeners
   * can still be removed after those fields are nulled.
   */
  private View btnGetCodeView;

  private View llPassWordEyeView;

  private View llPassWordEye1View;

  private View btnConfirmView;

  /**
   * Every lookup throws IllegalStateException naming the field when the id is missing from source
   * or has another class, so a layout that lacks any of these views fails immediately.
   */
  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps; onViewClicked then switches
    // on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPassWord = Utils.findRequiredViewAsType(source, R.id.ll_pass_word, "field 'llPassWord'", LinearLayout.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditTextView.class);
    // The eye rows, not the checkboxes, receive the clicks; onViewClicked flips the checkbox
    // itself.
    view = Utils.findRequiredView(source, R.id.ll_pass_word_eye, "field 'llPassWordEye' and method 'onViewClicked'");
    target.llPassWordEye = Utils.castView(view, R.id.ll_pass_word_eye, "field 'llPassWordEye'", LinearLayout.class);
    llPassWordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbPassWordEye = Utils.findRequiredViewAsType(source, R.id.cb_pass_word_eye, "field 'cbPassWordEye'", CheckBox.class);
    target.llPassWord1 = Utils.findRequiredViewAsType(source, R.id.ll_pass_word1, "field 'llPassWord1'", LinearLayout.class);
    target.etPassWord1 = Utils.findRequiredViewAsType(source, R.id.et_pass_word1, "field 'etPassWord1'", EditTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pass_word_eye1, "field 'llPassWordEye1' and method 'onViewClicked'");
    target.llPassWordEye1 = Utils.castView(view, R.id.ll_pass_word_eye1, "field 'llPassWordEye1'", LinearLayout.class);
    llPassWordEye1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbPassWordEye1 = Utils.findRequiredViewAsType(source, R.id.cb_pass_word_eye1, "field 'cbPassWordEye1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call throws because this.target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnGetCode = null;
    target.llPassWord = null;
    target.etPassWord = null;
    target.llPassWordEye = null;
    target.cbPassWordEye = null;
    target.llPassWord1 = null;
    target.etPassWord1 = null;
    target.llPassWordEye1 = null;
    target.cbPassWordEye1 = null;
    target.btnConfirm = null;
    target.tvTip = null;

    // Listeners are detached after the fields are cleared, using the views kept in this object.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    llPassWordEyeView.setOnClickListener(null);
    llPassWordEyeView = null;
    llPassWordEye1View.setOnClickListener(null);
    llPassWordEye1View = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
