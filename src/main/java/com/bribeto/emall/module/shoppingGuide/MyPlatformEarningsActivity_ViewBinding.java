/*
 * Finds the refresh layout and the list under the source view, assigns them to the activity, and
 * throws if either is missing or has the wrong type. unbind nulls both fields and throws on a
 * second call.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPlatformEarningsActivity_ViewBinding implements Unbinder {
  private MyPlatformEarningsActivity target;

  @UiThread
  public MyPlatformEarningsActivity_ViewBinding(MyPlatformEarningsActivity target,
      View source) {
    this.target = target;

    // Both lookups must succeed before the activity's initData uses srl and rvList.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlatformEarningsActivity target = this.target;
    // The cleared target makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvList = null;
  }
}
