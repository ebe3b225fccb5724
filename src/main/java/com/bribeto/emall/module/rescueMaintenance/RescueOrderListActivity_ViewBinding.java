/*
 * Binds RescueOrderListActivity's srl and rvLsit to their views under source, failing at once if
 * either id is missing or has the wrong type, and sets both back to null on unbind.
 */
package com.bribeto.emall.module.rescueMaintenance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RescueOrderListActivity_ViewBinding implements Unbinder {
  private RescueOrderListActivity target;

  @UiThread
  public RescueOrderListActivity_ViewBinding(RescueOrderListActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvLsit = Utils.findRequiredViewAsType(source, R.id.rvLsit, "field 'rvLsit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RescueOrderListActivity target = this.target;
    // Calling unbind a second time throws, because this.target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvLsit = null;
  }
}
