/*
 * Looks up the required BridgeWebView with id auth_web_view and stores it in
 * TaoBaoWebActivity.authWebView. unbind clears the field and throws if it is called a second time.
 */
package com.bribeto.emall.module.platform.taobao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bribeto.emall.R;

public class TaoBaoWebActivity_ViewBinding implements Unbinder {
  private TaoBaoWebActivity target;

  @UiThread
  public TaoBaoWebActivity_ViewBinding(TaoBaoWebActivity target, View source) {
    this.target = target;

    target.authWebView = Utils.findRequiredViewAsType(source, R.id.auth_web_view, "field 'authWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authWebView = null;
  }
}
