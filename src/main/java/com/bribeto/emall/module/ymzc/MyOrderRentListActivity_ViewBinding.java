/*
 * Links MyOrderRentListActivity to its layout. The constructor looks up the recycler view and the
 * refresh layout by id and stores them in the activity's fields. findRequiredViewAsType throws
 * when a view is missing or has another type. unbind nulls the fields and clears target, so
 * calling it a second time throws IllegalStateException.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderRentListActivity_ViewBinding implements Unbinder {
  private MyOrderRentListActivity target;

  @UiThread
  public MyOrderRentListActivity_ViewBinding(MyOrderRentListActivity target, View source) {
    this.target = target;

    target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.appRefreshRecyclerView, "field 'appRefreshRecyclerView'", RecyclerView.class);
    target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.appRefreshRefreshLayout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderRentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRefreshRecyclerView = null;
    target.appRefreshRefreshLayout = null;
  }
}
