/*
 * Connects FocusShopActivity to its layout by looking up its one required RecyclerView and storing
 * it in the activity. unbind clears that field, and calling unbind a second time throws because
 * the target is already null.
 */
package com.bribeto.emall.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class FocusShopActivity_ViewBinding implements Unbinder {
  private FocusShopActivity target;

  @UiThread
  public FocusShopActivity_ViewBinding(FocusShopActivity target, View source) {
    this.target = target;

    // Throws when the layout has no RecyclerView with this id.
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_menu_recycler_view, "field 'swipeMenuRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusShopActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.swipeMenuRecyclerView = null;
  }
}
