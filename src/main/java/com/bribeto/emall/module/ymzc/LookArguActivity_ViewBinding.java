/*
 * Binds the activity's one web view field to the zhima_credit_score_web_view view under the source
 * view, and clears that field on unbind.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.ProgressWebView;

public class LookArguActivity_ViewBinding implements Unbinder {
  private LookArguActivity target;

  @UiThread
  public LookArguActivity_ViewBinding(LookArguActivity target, View source) {
    this.target = target;

    target.zhimaCreditScoreWebView = Utils.findRequiredViewAsType(source, R.id.zhima_credit_score_web_view, "field 'zhimaCreditScoreWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookArguActivity target = this.target;
    // target is nulled before the field is cleared, so a second unbind reaches this check and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhimaCreditScoreWebView = null;
  }
}
