/*
 * Binds the refresh layout and recycler view of MyLoanListActivity's layout to its two fields and
 * clears them again on unbind. Either lookup throws if its view is missing or of another type. A
 * second unbind throws because the target is already null.
 */
package com.bribeto.emall.module.lease;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bribeto.emall.R;

public class MyLoanListActivity_ViewBinding implements Unbinder {
  private MyLoanListActivity target;

  @UiThread
  public MyLoanListActivity_ViewBinding(MyLoanListActivity target, View source) {
    this.target = target;

    target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
    target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'appRefreshRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLoanListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.appRefreshRefreshLayout = null;
    target.appRefreshRecyclerView = null;
  }
}
