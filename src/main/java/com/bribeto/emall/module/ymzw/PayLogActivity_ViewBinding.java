/*
 * Connects a PayLogActivity to its layout by finding the recycler view and the refresh layout in
 * the source view and storing them in the activity's fields. unbind nulls both and fails on a
 * second call. No click listeners are attached.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayLogActivity_ViewBinding implements Unbinder {
  private PayLogActivity target;

  @UiThread
  public PayLogActivity_ViewBinding(PayLogActivity target, View source) {
    this.target = target;

    target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recycler_view, "field 'appRefreshRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayLogActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Cleared before the fields so that the check above catches a repeated call.
    this.target = null;

    target.appRefreshRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
