/*
 * Connects YmzwProductInfoActivity's annotated fields to views in its layout and routes clicks on
 * five buttons to onViewClicked. The constructor looks up each required view and keeps the
 * clickable ones so unbind can detach their listeners. unbind nulls every field and listener and
 * may run only once.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bribeto.emall.R;
import com.yyydjk.library.BannerLayout;

public class YmzwProductInfoActivity_ViewBinding implements Unbinder {
  private YmzwProductInfoActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View viewBackButton;

  private View viewRent;

  private View viewCall;

  private View viewRentSpec;

  private View viewBuySpec;

  /**
   * The required lookups throw when an id is absent from source, so the layout must contain every
   * bound id.
   */
  @UiThread
  public YmzwProductInfoActivity_ViewBinding(final YmzwProductInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ymzcInfoBanner = Utils.findRequiredViewAsType(source, R.id.ymzc_info_banner, "field 'ymzcInfoBanner'", BannerLayout.class);
    target.ymzcProductInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.ymzc_product_info_recyclerView, "field 'ymzcProductInfoRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.ymzcProductInfoProductName = Utils.findRequiredViewAsType(source, R.id.ymzc_product_info_product_name, "field 'ymzcProductInfoProductName'", TextView.class);
    target.ymzcProductInfoRent = Utils.findRequiredViewAsType(source, R.id.ymzc_product_info_rent, "field 'ymzcProductInfoRent'", TextView.class);
    target.ymzcProductInfoDeposit = Utils.findRequiredViewAsType(source, R.id.ymzc_product_info_deposit, "field 'ymzcProductInfoDeposit'", TextView.class);
    target.ymzcProductInfoZcmd = Utils.findRequiredViewAsType(source, R.id.ymzc_product_info_zcmd, "field 'ymzcProductInfoZcmd'", TextView.class);
    target.ymzcProductInfoBzcxz = Utils.findRequiredViewAsType(source, R.id.ymzc_product_info_bzcxz, "field 'ymzcProductInfoBzcxz'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names the method, not a field, for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    viewBackButton = view;
    // DebouncingOnClickListener ignores a second click delivered in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ymzc_rent, "method 'onViewClicked'");
    viewRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ymzc_product_info_call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ymzc_rent_spec, "method 'onViewClicked'");
    viewRentSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ymzc_buy_spec, "method 'onViewClicked'");
    viewBuySpec = view;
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
    YmzwProductInfoActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ymzcInfoBanner = null;
    target.ymzcProductInfoRecyclerView = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appbarlayout = null;
    target.ymzcProductInfoProductName = null;
    target.ymzcProductInfoRent = null;
    target.ymzcProductInfoDeposit = null;
    target.ymzcProductInfoZcmd = null;
    target.ymzcProductInfoBzcxz = null;
    target.tvTitle = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through target.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewRent.setOnClickListener(null);
    viewRent = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewRentSpec.setOnClickListener(null);
    viewRentSpec = null;
    viewBuySpec.setOnClickListener(null);
    viewBuySpec = null;
  }
}
