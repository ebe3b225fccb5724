/*
 * Connects the order detail activity to its layout: the constructor looks up ten views by id in
 * the source view, checks each one's type and stores it in the matching activity field, then
 * routes clicks on act_back to onViewClicked. unbind reverses this by clearing those fields and
 * the click listener.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YmzwOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which is how a second unbind is detected.
   */
  private YmzwOrderInfoActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View clickView;

  @UiThread
  public YmzwOrderInfoActivity_ViewBinding(final YmzwOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source or the view has another type; the quoted text names
    // the field in that error.
    target.ymzcOrderInfoTabLayout = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_tabLayout, "field 'ymzcOrderInfoTabLayout'", TabLayout.class);
    target.ymzcOrderInfoViewpager = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_viewpager, "field 'ymzcOrderInfoViewpager'", ViewPager.class);
    target.ymzcOrderInfoStatus = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_status, "field 'ymzcOrderInfoStatus'", TextView.class);
    target.ymzcOrderInfoRightText1 = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_right_text1, "field 'ymzcOrderInfoRightText1'", TextView.class);
    target.ymzcOrderInfoRightText2 = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_right_text2, "field 'ymzcOrderInfoRightText2'", TextView.class);
    target.ymzcOrderInfoTip = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_tip, "field 'ymzcOrderInfoTip'", TextView.class);
    target.ymzcOrderInfoImg = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_img, "field 'ymzcOrderInfoImg'", ImageView.class);
    target.ymzcOrderInfoFl = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_fl, "field 'ymzcOrderInfoFl'", FrameLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.act_back, "method 'onViewClicked'");
    clickView = view;
    // Rapid repeated clicks are dropped, so a fast double tap does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YmzwOrderInfoActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ymzcOrderInfoTabLayout = null;
    target.ymzcOrderInfoViewpager = null;
    target.ymzcOrderInfoStatus = null;
    target.ymzcOrderInfoRightText1 = null;
    target.ymzcOrderInfoRightText2 = null;
    target.ymzcOrderInfoTip = null;
    target.ymzcOrderInfoImg = null;
    target.ymzcOrderInfoFl = null;
    target.collapsingToolbarLayout = null;
    target.srl = null;

    // Detaching the listener drops its captured reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
