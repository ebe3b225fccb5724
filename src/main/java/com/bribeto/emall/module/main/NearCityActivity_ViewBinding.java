/*
 * Connects a NearCityActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the activity's fields. It also sends taps on the two tab text
 * views to the activity's onClick through debouncing listeners. unbind clears the fields, detaches
 * both listeners and may run only once per binding.
 */
package com.bribeto.emall.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearCityActivity_ViewBinding implements Unbinder {
  private NearCityActivity target;

  /**
   * Kept here so unbind can still reach the goods tab and detach its listener after the activity's
   * tvTabGoods field has been set to null.
   */
  private View tvTabGoodsView;

  private View tvTabShopView;

  @UiThread
  public NearCityActivity_ViewBinding(NearCityActivity target, View view) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(view, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(view, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivTopImg = Utils.findRequiredViewAsType(view, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    // One lookup serves both the field and the click handler. The description string appears only
    // in the exception thrown when the id is missing from the layout.
    View view1 = Utils.findRequiredView(view, R.id.tv_tab_goods, "field 'tvTabGoods' and method 'onClick'");
    target.tvTabGoods = Utils.castView(view1, R.id.tv_tab_goods, "field 'tvTabGoods'", TextView.class);
    tvTabGoodsView = view1;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a quick double tap calls onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.tv_tab_shop, "field 'tvTabShop' and method 'onClick'");
    target.tvTabShop = Utils.castView(view2, R.id.tv_tab_shop, "field 'tvTabShop'", TextView.class);
    tvTabShopView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCityAddress = Utils.findRequiredViewAsType(view, R.id.tv_city_address, "field 'tvCityAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearCityActivity target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.srl = null;
    target.collapsingToolbarLayout = null;
    target.appbarlayout = null;
    target.viewPager = null;
    target.ivTopImg = null;
    target.tvTabGoods = null;
    target.tvTabShop = null;
    target.tvCityAddress = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    tvTabGoodsView.setOnClickListener(null);
    tvTabGoodsView = null;
    tvTabShopView.setOnClickListener(null);
    tvTabShopView = null;
  }
}
