/*
 * Binds SearchShopActivity's searchShopRecy to R.id.searchShopRecy in the root view, throwing if
 * it is absent or not a RecyclerView, and nulls the field on unbind.
 */
package com.bribeto.emall.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class SearchShopActivity_ViewBinding implements Unbinder {
  private SearchShopActivity target;

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target, View source) {
    this.target = target;

    target.searchShopRecy = Utils.findRequiredViewAsType(source, R.id.searchShopRecy, "field 'searchShopRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopActivity target = this.target;
    // Unbinding twice throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchShopRecy = null;
  }
}
