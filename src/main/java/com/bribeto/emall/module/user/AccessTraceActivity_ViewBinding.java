/*
 * Binds AccessTraceActivity's recycler view and refresh layout. The constructor looks each id up
 * under source and assigns it to the activity field, and Utils.findRequiredViewAsType throws if a
 * view is missing or of the wrong type. unbind nulls both fields and this binding's target, so a
 * second call throws IllegalStateException.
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

public class AccessTraceActivity_ViewBinding implements Unbinder {
  private AccessTraceActivity target;

  @UiThread
  public AccessTraceActivity_ViewBinding(AccessTraceActivity target, View source) {
    this.target = target;

    target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recyclerView, "field 'appRefreshRecyclerView'", RecyclerView.class);
    target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.app_refresh_refreshLayout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessTraceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRefreshRecyclerView = null;
    target.appRefreshRefreshLayout = null;
  }
}
