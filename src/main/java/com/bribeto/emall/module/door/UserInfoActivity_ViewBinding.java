/*
 * Binds UserInfoActivity's four view fields and routes one click to its no-argument onViewClicked.
 * The clicked view is kept so unbind() can detach its listener. unbind() nulls the fields and
 * throws if called a second time.
 */
package com.bribeto.emall.module.door;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * The only clickable view; it is held solely so unbind() can remove its listener.
   */
  private View clickView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.userInfoPic = Utils.findRequiredViewAsType(source, R.id.user_info_pic, "field 'userInfoPic'", ImageView.class);
    target.userInfoNickname = Utils.findRequiredViewAsType(source, R.id.user_info_nickname, "field 'userInfoNickname'", TextView.class);
    target.userInfoMobile = Utils.findRequiredViewAsType(source, R.id.user_info_mobile, "field 'userInfoMobile'", TextView.class);
    target.userInfoStatus = Utils.findRequiredViewAsType(source, R.id.user_info_status, "field 'userInfoStatus'", TextView.class);
    // A raw numeric id with no activity field. If the layout lacks it, the lookup throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, 2131364129, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no View, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against a second unbind(); this.target is nulled right after, so the check fails on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoPic = null;
    target.userInfoNickname = null;
    target.userInfoMobile = null;
    target.userInfoStatus = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
