/*
 * Binds IntegralLogActivity's list and refresh-layout fields to their views in the layout, and
 * nulls both on unbind.
 */
package com.bribeto.emall.module.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralLogActivity_ViewBinding implements Unbinder {
  private IntegralLogActivity target;

  @UiThread
  public IntegralLogActivity_ViewBinding(IntegralLogActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has a different type, so
    // both fields are set before initData uses them.
    target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recycler_view, "field 'appRefreshRecyclerView'", RecyclerView.class);
    target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.app_refresh_refresh_layout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override @CallSuper
  public void unbind() {
    IntegralLogActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRefreshRecyclerView = null;
    target.appRefreshRefreshLayout = null;
  }
}
