/*
 * Fills OrderLogFragment's two view fields from source, failing with an exception if either id is
 * missing or has the wrong class, and clears them again on unbind.
 */
package com.bribeto.emall.module.ymzw.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class OrderLogFragment_ViewBinding implements Unbinder {
  private OrderLogFragment target;

  @UiThread
  public OrderLogFragment_ViewBinding(OrderLogFragment target, View source) {
    this.target = target;

    // The RecyclerView found here is the one initView later gives its layout manager and adapter.
    target.orderLogOrderSn = Utils.findRequiredViewAsType(source, R.id.order_log_order_sn, "field 'orderLogOrderSn'", TextView.class);
    target.orderLogRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_log_recyclerView, "field 'orderLogRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogFragment target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderLogOrderSn = null;
    target.orderLogRecyclerView = null;
  }
}
