/*
 * Binds the order list screen's RecyclerView and SmartRefreshLayout fields to views found in a
 * source view, and nulls them again on unbind.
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

public class YmzwOrderListActivity_ViewBinding implements Unbinder {
  private YmzwOrderListActivity target;

  /**
   * Each lookup goes through findRequiredViewAsType, so a missing id or a view of another class
   * fails here instead of leaving a null field.
   */
  @UiThread
  public YmzwOrderListActivity_ViewBinding(YmzwOrderListActivity target, View source) {
    this.target = target;

    target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recycler_view, "field 'appRefreshRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YmzwOrderListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRefreshRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
