/*
 * Binds SearchResultActivity's RecyclerView and SmartRefreshLayout fields by view id from the
 * given root view, failing if a view is missing or of the wrong type, and sets both fields back to
 * null on unbind.
 */
package com.bribeto.emall.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.searchShopRecy = Utils.findRequiredViewAsType(source, R.id.app_refresh_recycler_view, "field 'searchShopRecy'", RecyclerView.class);
    target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.app_refresh_RefreshLayout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchShopRecy = null;
    target.appRefreshRefreshLayout = null;
  }
}
