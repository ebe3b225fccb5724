/*
 * Finds the required SmartRefreshLayout srl and RecyclerView rv_list in the given root view and
 * assigns them to RescueChooseStoreActivity. The lookup fails if either id is missing or has
 * another type.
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

public class RescueChooseStoreActivity_ViewBinding implements Unbinder {
  private RescueChooseStoreActivity target;

  @UiThread
  public RescueChooseStoreActivity_ViewBinding(RescueChooseStoreActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RescueChooseStoreActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvList = null;
  }
}
