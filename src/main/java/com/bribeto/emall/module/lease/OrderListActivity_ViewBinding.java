/*
 * Binds OrderListActivity's two order lists, its refresh layout and its two section labels to the
 * activity's fields by resource id. The constructor throws if any id is missing from source. No
 * click listeners are set, so unbind only nulls those five fields, and a second unbind call throws
 * IllegalStateException.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.rvListIng = Utils.findRequiredViewAsType(source, R.id.rv_list_ing, "field 'rvListIng'", RecyclerView.class);
    target.rvListComplete = Utils.findRequiredViewAsType(source, R.id.rv_list_complete, "field 'rvListComplete'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvIngLabel = Utils.findRequiredViewAsType(source, R.id.tv_ing_label, "field 'tvIngLabel'", TextView.class);
    target.tvCompleteLabel = Utils.findRequiredViewAsType(source, R.id.tv_complete_label, "field 'tvCompleteLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields marks the binding as released.
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListIng = null;
    target.rvListComplete = null;
    target.srl = null;
    target.tvIngLabel = null;
    target.tvCompleteLabel = null;
  }
}
