/*
 * Binds MallFragment's layout views into the fragment's fields and routes clicks on six of them to
 * the fragment's single onViewClicked handler. The constructor looks up each view by id in the
 * given root. A view that is missing or of the wrong type raises an error naming the field in the
 * description string. The constructor must run once on the inflated root before the fragment reads
 * any bound field. unbind() later nulls every field and detaches the six listeners, and it may be
 * called only once.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.JudgeNestedScrollView;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); null means the bindings are already cleared and is
   * checked there.
   */
  private MallFragment target;

  /**
   * The clickable views are kept separately from the fragment's fields so unbind() can still
   * detach their listeners after those fields have been set to null.
   */
  private View toolbarView;

  private View llSearchView;

  private View ivMallInvitationView;

  private View ivToTopView;

  private View tvCityMoreView;

  private View btnGetLocationView;

  /**
   * Must run on the main thread with the fragment's inflated view, since it reads views and
   * installs listeners. Any missing or mistyped view stops binding at that point.
   */
  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so the error message points to both uses
    // of this view; the same View object serves as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one's
    // re-enable has been posted back to the main thread, so a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six clickable views call the same handler, so onViewClicked has to tell them apart
        // by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    // For views without a click handler, lookup and cast are done in one call and no reference is
    // kept here.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainSrl = Utils.findRequiredViewAsType(source, R.id.main_srl, "field 'mainSrl'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
    target.rvModuleList = Utils.findRequiredViewAsType(source, R.id.rv_module_list, "field 'rvModuleList'", RecyclerView.class);
    target.ivCenterAd = Utils.findRequiredViewAsType(source, R.id.iv_center_ad, "field 'ivCenterAd'", ImageView.class);
    target.rvCenterAd = Utils.findRequiredViewAsType(source, R.id.rv_center_ad, "field 'rvCenterAd'", RecyclerView.class);
    target.rvSpecials = Utils.findRequiredViewAsType(source, R.id.rv_specials, "field 'rvSpecials'", RecyclerView.class);
    target.flPage = Utils.findRequiredViewAsType(source, R.id.fl_page, "field 'flPage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mall_invitation, "field 'ivMallInvitation' and method 'onViewClicked'");
    target.ivMallInvitation = Utils.castView(view, R.id.iv_mall_invitation, "field 'ivMallInvitation'", ImageView.class);
    ivMallInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llCityInfo = Utils.findRequiredViewAsType(source, R.id.ll_city_info, "field 'llCityInfo'", LinearLayout.class);
    target.srlCityList = Utils.findRequiredViewAsType(source, R.id.srl_city_list, "field 'srlCityList'", SmartRefreshHorizontal.class);
    target.rvCityList = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rvCityList'", RecyclerView.class);
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rlIndicator'", RelativeLayout.class);
    // barLine is bound as a plain View, so no cast or type check applies to it.
    target.barLine = Utils.findRequiredView(source, R.id.bar_line, "field 'barLine'");
    view = Utils.findRequiredView(source, R.id.iv_toTop, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = Utils.castView(view, R.id.iv_toTop, "field 'ivToTop'", ImageView.class);
    ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNearAddress = Utils.findRequiredViewAsType(source, R.id.tv_near_address, "field 'tvNearAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cityMore, "field 'tvCityMore' and method 'onViewClicked'");
    target.tvCityMore = Utils.castView(view, R.id.tv_cityMore, "field 'tvCityMore'", TextView.class);
    tvCityMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvRecGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_rec_goods_list, "field 'rvRecGoodsList'", RecyclerView.class);
    target.llCityGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_city_goods_info, "field 'llCityGoodsInfo'", LinearLayout.class);
    target.rvCityShopList = Utils.findRequiredViewAsType(source, R.id.rv_city_shop_list, "field 'rvCityShopList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_location, "field 'btnGetLocation' and method 'onViewClicked'");
    target.btnGetLocation = Utils.castView(view, R.id.btn_get_location, "field 'btnGetLocation'", Button.class);
    btnGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNoLocationInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_location_info, "field 'llNoLocationInfo'", LinearLayout.class);
  }

  /**
   * Clears what the constructor set up, in two passes: first the fragment's fields, then the
   * listeners on the saved clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind() fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree. Any fragment
    // code that reads them after unbind() sees null.
    target.toolbar = null;
    target.tvSearch = null;
    target.ivTitle = null;
    target.llSearch = null;
    target.mainSrl = null;
    target.scrollView = null;
    target.mainBanner = null;
    target.rvModuleList = null;
    target.ivCenterAd = null;
    target.rvCenterAd = null;
    target.rvSpecials = null;
    target.flPage = null;
    target.ivMallInvitation = null;
    target.llCityInfo = null;
    target.srlCityList = null;
    target.rvCityList = null;
    target.rlIndicator = null;
    target.barLine = null;
    target.ivToTop = null;
    target.tvNearAddress = null;
    target.tvCityMore = null;
    target.rvRecGoodsList = null;
    target.llCityGoodsInfo = null;
    target.rvCityShopList = null;
    target.btnGetLocation = null;
    target.llNoLocationInfo = null;

    // Removing each listener breaks the view-to-fragment link the anonymous listener holds through
    // target.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivMallInvitationView.setOnClickListener(null);
    ivMallInvitationView = null;
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;
    tvCityMoreView.setOnClickListener(null);
    tvCityMoreView = null;
    btnGetLocationView.setOnClickListener(null);
    btnGetLocationView = null;
  }
}
