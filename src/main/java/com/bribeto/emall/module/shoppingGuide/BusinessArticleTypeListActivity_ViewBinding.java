/*
 * Finds the list activity's refresh layout and RecyclerView in a source view and stores them on
 * the activity; unbind later sets those fields back to null. The constructor must run before
 * unbind, and unbind works only once.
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

public class BusinessArticleTypeListActivity_ViewBinding implements Unbinder {
  private BusinessArticleTypeListActivity activity;

  @UiThread
  public BusinessArticleTypeListActivity_ViewBinding(BusinessArticleTypeListActivity activity,
      View source) {
    this.activity = activity;
    activity.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    activity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then nulled, so a second unbind sees null and throws
    // instead of clearing twice.
    BusinessArticleTypeListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.srl = null;
    activity.rvList = null;
  }
}
