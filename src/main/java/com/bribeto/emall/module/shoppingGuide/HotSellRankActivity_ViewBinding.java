/*
 * Connects HotSellRankActivity to its layout: it looks up the two tab layouts and the ViewPager by
 * id and stores them in the activity's fields, and it routes clicks on iv_close to onViewClicked
 * through a debouncing listener. unbind reverses all of this and can run only once.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.bribeto.emall.R;

public class HotSellRankActivity_ViewBinding implements Unbinder {
  private HotSellRankActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View closeView;

  @UiThread
  public HotSellRankActivity_ViewBinding(final HotSellRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the error
    // names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_lay, "field 'tabLayout'", CommonTabLayout.class);
    target.tabSubLayout = Utils.findRequiredViewAsType(source, R.id.tab_sub_lay, "field 'tabSubLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSellRankActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabSubLayout = null;
    target.viewPager = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
