/*
 * Binds the orders screen's tab bar, pager and search field from the inflated layout onto
 * MyOrdersActivity, and clears those fields on unbind. Every lookup is required, so a missing or
 * mistyped view fails when the binding is created rather than later.
 */
package com.bribeto.emall.module.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target, View source) {
    this.target = target;

    target.myOrdersTablayout = Utils.findRequiredViewAsType(source, R.id.my_orders_tablayout, "field 'myOrdersTablayout'", SlidingTabLayout.class);
    target.myOrdersViewPager = Utils.findRequiredViewAsType(source, R.id.my_orders_view_pager, "field 'myOrdersViewPager'", ViewPager.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myOrdersTablayout = null;
    target.myOrdersViewPager = null;
    target.searchEditText = null;
  }
}
