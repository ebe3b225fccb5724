/*
 * Connects the views of MyInfoActivity's layout to its annotated fields and routes eight clickable
 * views to onViewClicked. The constructor looks up each required view, stores it on the activity,
 * and installs a DebouncingOnClickListener that forwards the tap. The clickable views are also
 * kept here so unbind can detach their listeners. unbind clears every field and listener, and a
 * second call throws.
 */
package com.bribeto.emall.module.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check relies on it to detect a repeated
   * call.
   */
  private MyInfoActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the seven view fields below
   * serve the same purpose.
   */
  private View avatarView;

  private View fwxyView;

  private View agreementView;

  private View photoView;

  private View exitView;

  private View wxBindView;

  private View changePasswordView;

  private View logoutView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    // The description string is what findRequiredViewAsType reports if the id is absent or the
    // view has a different type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditTextView.class);
    target.etProfession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'etProfession'", EditTextView.class);
    View view;
    // One lookup serves both the field and the click handler, so castView reuses the found view
    // instead of searching again.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    // Debouncing drops rapid repeat taps, so a double tap on the avatar does not start two
    // permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvWxBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind_status, "field 'tvWxBindStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_fwxy, "field 'userFwxy' and method 'onViewClicked'");
    target.userFwxy = Utils.castView(view, R.id.user_fwxy, "field 'userFwxy'", TextView.class);
    fwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_photo maps to no field, only to the click handler, so its view is held just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_bind_layout, "method 'onViewClicked'");
    wxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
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
    MyInfoActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from the released layout.
    target.etName = null;
    target.etProfession = null;
    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvAuth = null;
    target.tvWxBindStatus = null;
    target.userFwxy = null;
    target.userAgreement = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    avatarView.setOnClickListener(null);
    avatarView = null;
    fwxyView.setOnClickListener(null);
    fwxyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    wxBindView.setOnClickListener(null);
    wxBindView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
