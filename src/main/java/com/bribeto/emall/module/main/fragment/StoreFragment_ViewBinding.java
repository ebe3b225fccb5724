/*
 * Binds the views of a StoreFragment layout to the fragment's fields and routes clicks on six of
 * those views to the fragment's single onViewClicked method. The constructor looks up every view
 * by id under the given root. It stores each view into the fragment and keeps its own reference to
 * every view that gets a click listener. unbind reverses this, clearing the fragment's view fields
 * and detaching and dropping those listeners. It may be called only once per binding.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bribeto.emall.widget.EditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views and clicks. unbind sets it to null, which is how a
   * second unbind is detected.
   */
  private StoreFragment target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove its listener:
   * reccomPicView holds to_shops, searchScanView search_scan, ivBgView btn_show_shop_list,
   * storeMoreView tvShopShare, reccomMoreView go_search, and storePhoneView
   * RetrievalOfTheShopping.
   */
  private View reccomPicView;

  private View searchScanView;

  private View ivBgView;

  private View storeMoreView;

  private View reccomMoreView;

  private View storePhoneView;

  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener, or a listener
    // only.
    View view;
    target.homeFragmentStorePic = Utils.findRequiredViewAsType(source, R.id.home_fragment_store_pic, "field 'homeFragmentStorePic'", ImageView.class);
    target.homeFragmentStoreName = Utils.findRequiredViewAsType(source, R.id.home_fragment_store_name, "field 'homeFragmentStoreName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The description names both the field and the click method so that a failed lookup reports
    // everything that depended on this id.
    view = Utils.findRequiredView(source, R.id.to_shops, "field 'homeFragmentReccomPic' and method 'onViewClicked'");
    // castView applies the type check separately because the untyped view is needed again for the
    // listener below.
    target.homeFragmentReccomPic = Utils.castView(view, R.id.to_shops, "field 'homeFragmentReccomPic'", ImageView.class);
    reccomPicView = view;
    // Every listener here calls the same onViewClicked with the clicked view, so the fragment must
    // tell the sources apart by the view's id. DebouncingOnClickListener drops clicks that arrive
    // before its debounce resets, so a rapid double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.moduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.module_recycler_view, "field 'moduleRecyclerView'", RecyclerView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvStoreNo = Utils.findRequiredViewAsType(source, R.id.tv_store_no, "field 'tvStoreNo'", TextView.class);
    target.llNoShop = Utils.findRequiredViewAsType(source, R.id.ll_no_shop, "field 'llNoShop'", LinearLayout.class);
    target.searchProduct = Utils.findRequiredViewAsType(source, R.id.search_product, "field 'searchProduct'", RadioButton.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", RadioGroup.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditTextView.class);
    // Same field-plus-listener pattern as to_shops, for the search_scan image.
    view = Utils.findRequiredView(source, R.id.search_scan, "field 'searchScan' and method 'onViewClicked'");
    target.searchScan = Utils.castView(view, R.id.search_scan, "field 'searchScan'", ImageView.class);
    searchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // btn_show_shop_list and the three views below are bound for clicks only. The fragment holds
    // no field for them, so only this class can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_show_shop_list, "method 'onViewClicked'");
    ivBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShopShare, "method 'onViewClicked'");
    storeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_search, "method 'onViewClicked'");
    reccomMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.RetrievalOfTheShopping, "method 'onViewClicked'");
    storePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor bound. A second call throws, because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's fields are touched, so the binding no longer
    // refers to the fragment.
    this.target = null;

    // Nulling the fragment's view fields keeps the fragment from holding the old view tree after
    // its view is destroyed.
    target.homeFragmentStorePic = null;
    target.homeFragmentStoreName = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.homeFragmentReccomPic = null;
    target.appbarlayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.moduleRecyclerView = null;
    target.srlHome = null;
    target.llTop = null;
    target.tvStoreNo = null;
    target.llNoShop = null;
    target.searchProduct = null;
    target.searchBar = null;
    target.searchEditText = null;
    target.searchScan = null;
    target.collapsingToolbarLayout = null;

    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // fragment reachable and from delivering clicks after unbind.
    reccomPicView.setOnClickListener(null);
    reccomPicView = null;
    searchScanView.setOnClickListener(null);
    searchScanView = null;
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    storeMoreView.setOnClickListener(null);
    storeMoreView = null;
    reccomMoreView.setOnClickListener(null);
    reccomMoreView = null;
    storePhoneView.setOnClickListener(null);
    storePhoneView = null;
  }
}
