/*
 * Binds the ProgressWebView with id zhimaCreditScoreWebView from the inflated view into the
 * fragment's field and clears it again on unbind.
 */
package com.bribeto.emall.module.ymzc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.ProgressWebView;

public class ReadLeaseArgumentFragment_ViewBinding implements Unbinder {
  private ReadLeaseArgumentFragment target;

  @UiThread
  public ReadLeaseArgumentFragment_ViewBinding(ReadLeaseArgumentFragment target, View source) {
    this.target = target;

    target.zhimaCreditScoreWebView = Utils.findRequiredViewAsType(source, R.id.zhimaCreditScoreWebView, "field 'zhimaCreditScoreWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadLeaseArgumentFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhimaCreditScoreWebView = null;
  }
}
