/*
 * Binds LoginActivit_old to its layout: it looks up the two input fields and connects four
 * clickable views to onViewClicked through debouncing listeners. The views are kept in fields so
 * unbind can detach their listeners and drop every reference, after which the binding cannot be
 * unbound again.
 */
package com.bribeto.emall.module.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class LoginActivit_old_ViewBinding implements Unbinder {
  private LoginActivit_old target;

  /**
   * These view references are held so unbind can remove the click listeners.
   */
  private View keyBackView;

  private View loginButtonView;

  private View registerButtonView;

  private View forgetPasswordView;

  @UiThread
  public LoginActivit_old_ViewBinding(final LoginActivit_old target, View source) {
    this.target = target;

    View view;
    target.loginMobile = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'loginMobile'", EditTextView.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditTextView.class);
    // findRequiredView throws if the id is absent, naming the method that needed the view.
    view = Utils.findRequiredView(source, R.id.key_back, "method 'onViewClicked'");
    keyBackView = view;
    // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "method 'onViewClicked'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override @CallSuper
  public void unbind() {
    LoginActivit_old target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginMobile = null;
    target.loginPassword = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    keyBackView.setOnClickListener(null);
    keyBackView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
