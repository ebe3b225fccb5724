/*
 * Binds the pickup-site screen's list and refresh layout to the activity's fields on the UI thread
 * and clears them again on unbind. A missing id makes the constructor throw. Unbinding twice
 * throws because the cleared target marks the bindings as released.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExtractGoodsSiteActivity_ViewBinding implements Unbinder {
  private ExtractGoodsSiteActivity target;

  @UiThread
  public ExtractGoodsSiteActivity_ViewBinding(ExtractGoodsSiteActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractGoodsSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srl = null;
  }
}
