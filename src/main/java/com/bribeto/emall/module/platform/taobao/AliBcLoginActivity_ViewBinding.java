/*
 * Binds AliBcLoginActivity's five view fields from the given root view and sends clicks on
 * btn_login, iv_bt_buy and iv_main_entry to onViewClicked. Each lookup is required and fails on a
 * missing id or a wrong type, so the layout must already be inflated. unbind undoes all of it and
 * may run only once.
 */
package com.bribeto.emall.module.platform.taobao;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class AliBcLoginActivity_ViewBinding implements Unbinder {
  private AliBcLoginActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View viewBtnLogin;

  private View viewIvBtBuy;

  private View viewIvMainEntry;

  @UiThread
  public AliBcLoginActivity_ViewBinding(final AliBcLoginActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.openid = Utils.findRequiredViewAsType(source, R.id.openid, "field 'openid'", TextView.class);
    // btn_login is both a field and a click target, so it is found once, cast to Button, and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.token = Utils.findRequiredViewAsType(source, R.id.token, "field 'token'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bt_buy, "method 'onViewClicked'");
    viewIvBtBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_entry, "method 'onViewClicked'");
    viewIvMainEntry = view;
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
    AliBcLoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.openid = null;
    target.btnLogin = null;
    target.ivAvatar = null;
    target.token = null;

    // Clearing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvBtBuy.setOnClickListener(null);
    viewIvBtBuy = null;
    viewIvMainEntry.setOnClickListener(null);
    viewIvMainEntry = null;
  }
}
