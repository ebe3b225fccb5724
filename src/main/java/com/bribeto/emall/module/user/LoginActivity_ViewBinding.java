/*
 * Connects LoginActivity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id in source, stores it into the activity field, and gives each of the ten
 * clickable views a DebouncingOnClickListener that forwards to onViewClicked. References to those
 * ten views are kept so that unbind can detach their listeners. unbind then clears the activity's
 * view fields and may run only once.
 */
package com.bribeto.emall.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * These per-view references are kept only so unbind can remove their listeners. ll_close,
   * img_wchat_login and ll_agree have no field in the activity, so these references are the only
   * ones held to them.
   */
  private View viewPassWordEye;

  private View viewGetCode;

  private View viewChangePassWord;

  private View viewChangeCode;

  private View viewFindPassWord;

  private View viewLogin;

  private View viewAgreeText;

  private View viewClose;

  private View viewWchatLogin;

  private View viewAgree;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views that only need a field use findRequiredViewAsType. Views that also need a listener are
    // looked up first and then cast, so the same View object can be stored for unbind.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextView.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_passWord, "field 'etPassWord'", EditTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_passWord_eye, "field 'llPassWordEye' and method 'onViewClicked'");
    target.llPassWordEye = Utils.castView(view, R.id.ll_passWord_eye, "field 'llPassWordEye'", LinearLayout.class);
    viewPassWordEye = view;
    // Each click listener passes the tapped view to onViewClicked, which picks its action from
    // view.getId(). The debouncing base class drops a repeated click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbPassWordEye = Utils.findRequiredViewAsType(source, R.id.cb_passWord_eye, "field 'cbPassWordEye'", CheckBox.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_passWord, "field 'tvChangePassWord' and method 'onViewClicked'");
    target.tvChangePassWord = Utils.castView(view, R.id.tv_change_passWord, "field 'tvChangePassWord'", TextView.class);
    viewChangePassWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_code, "field 'tvChangeCode' and method 'onViewClicked'");
    target.tvChangeCode = Utils.castView(view, R.id.tv_change_code, "field 'tvChangeCode'", TextView.class);
    viewChangeCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_passWord, "field 'tvFindPassWord' and method 'onViewClicked'");
    target.tvFindPassWord = Utils.castView(view, R.id.tv_find_passWord, "field 'tvFindPassWord'", TextView.class);
    viewFindPassWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPassWord = Utils.findRequiredViewAsType(source, R.id.ll_passWord, "field 'llPassWord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    viewAgreeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    // Only a listener is bound for this view, with no field assignment, so the activity reaches it
    // solely through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wchat_login, "method 'onViewClicked'");
    viewWchatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onViewClicked'");
    viewAgree = view;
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
    LoginActivity target = this.target;
    // A second unbind call fails here, before anything else is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled so the activity holds no views after unbinding.
    target.etPhone = null;
    target.etCode = null;
    target.etPassWord = null;
    target.llPassWordEye = null;
    target.cbPassWordEye = null;
    target.llCode = null;
    target.btnGetCode = null;
    target.tvChangePassWord = null;
    target.tvChangeCode = null;
    target.tvFindPassWord = null;
    target.llPassWord = null;
    target.btnLogin = null;
    target.tvAgree = null;
    target.rbAgree = null;

    // Each listener is removed before its reference is dropped, so the views stop forwarding
    // clicks to the activity.
    viewPassWordEye.setOnClickListener(null);
    viewPassWordEye = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewChangePassWord.setOnClickListener(null);
    viewChangePassWord = null;
    viewChangeCode.setOnClickListener(null);
    viewChangeCode = null;
    viewFindPassWord.setOnClickListener(null);
    viewFindPassWord = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewAgreeText.setOnClickListener(null);
    viewAgreeText = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewWchatLogin.setOnClickListener(null);
    viewWchatLogin = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
