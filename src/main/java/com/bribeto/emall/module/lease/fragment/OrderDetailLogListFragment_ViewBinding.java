/*
 * Binds the log-list fragment's three annotated view fields by id from the source view and clears
 * them again on unbind. Each lookup is required, so binding throws if an id is missing or the view
 * has the wrong type. There are no click listeners here, so unbind only nulls the fields. It can
 * run only once; a second call throws because target is already null.
 */
package com.bribeto.emall.module.lease.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class OrderDetailLogListFragment_ViewBinding implements Unbinder {
  private OrderDetailLogListFragment target;

  @UiThread
  public OrderDetailLogListFragment_ViewBinding(OrderDetailLogListFragment target, View source) {
    // Stored so unbind can reach the fragment; unbind treats null here as "already cleared".
    this.target = target;

    target.orderLogOrderSn = Utils.findRequiredViewAsType(source, R.id.order_log_order_sn, "field 'orderLogOrderSn'", TextView.class);
    target.orderLogRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_log_recyclerView, "field 'orderLogRecyclerView'", RecyclerView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailLogListFragment target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as used before the fields are cleared.
    this.target = null;

    target.orderLogOrderSn = null;
    target.orderLogRecyclerView = null;
    target.tvOrderSn = null;
  }
}
