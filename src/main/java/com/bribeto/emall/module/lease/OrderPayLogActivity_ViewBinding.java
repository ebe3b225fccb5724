/*
 * Binds OrderPayLogActivity's record list and refresh layout to its fields by resource id, and
 * throws if either id is missing from source. unbind nulls both fields and clears target, so a
 * second call throws IllegalStateException. No listeners are attached, so there is nothing else to
 * release.
 */
package com.bribeto.emall.module.lease;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderPayLogActivity_ViewBinding implements Unbinder {
  private OrderPayLogActivity target;

  @UiThread
  public OrderPayLogActivity_ViewBinding(OrderPayLogActivity target, View source) {
    this.target = target;

    target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recycler_view, "field 'appRefreshRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRefreshRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
