/*
 * Connects IndexActivity to its layout: the constructor looks up each annotated view in source,
 * casts it into the activity's field and attaches click listeners that all forward to
 * onViewClicked. The eight clickable views are also kept in fields here so that unbind can detach
 * their listeners. unbind clears the activity's view fields and those listeners, and a binding can
 * be unbound once.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private IndexActivity target;

  /**
   * Each of these views carries a click listener and is kept only so unbind can remove it.
   */
  private View viewBack;

  private View viewLookShopGoods;

  private View viewAuthenticate;

  private View viewOrderPush;

  private View viewLoan;

  private View viewCallShop;

  private View viewMap;

  private View viewShopInfo;

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_title_tv, "field 'activityTitleTv'", TextView.class);
    // iv_back is both a field and a click target, so it is found once, cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still pending on the main thread, so a rapid double tap handles one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llServiceShop = Utils.findRequiredViewAsType(source, R.id.ll_service_shop, "field 'llServiceShop'", LinearLayout.class);
    // Same pattern as iv_back: the card is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.cv_lookShopGoods, "field 'cvLookShopGoods' and method 'onViewClicked'");
    target.cvLookShopGoods = Utils.castView(view, R.id.cv_lookShopGoods, "field 'cvLookShopGoods'", CardView.class);
    viewLookShopGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoodsList'", RecyclerView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.llNoAuth = Utils.findRequiredViewAsType(source, R.id.ll_no_auth, "field 'llNoAuth'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.srbShop = Utils.findRequiredViewAsType(source, R.id.srb_shop, "field 'srbShop'", SimpleRatingBar.class);
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvZdList = Utils.findRequiredViewAsType(source, R.id.rv_zd_list, "field 'rvZdList'", RecyclerView.class);
    target.llGrid = Utils.findRequiredViewAsType(source, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
    // The remaining six ids are click targets only; their views are not stored on the activity,
    // just in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.tv_authenticate, "method 'onViewClicked'");
    viewAuthenticate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderPush, "method 'onViewClicked'");
    viewOrderPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan, "method 'onViewClicked'");
    viewLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callShop, "method 'onViewClicked'");
    viewCallShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map, "method 'onViewClicked'");
    viewMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopInfo, "method 'onViewClicked'");
    viewShopInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    // A second call finds target null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is touched.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; dereferencing them in
    // the activity afterwards throws NullPointerException.
    target.toolbar = null;
    target.activityTitleTv = null;
    target.ivBack = null;
    target.scrollView = null;
    target.llServiceShop = null;
    target.cvLookShopGoods = null;
    target.rvOrderList = null;
    target.rvGoodsList = null;
    target.ivTopBg = null;
    target.llContent = null;
    target.llTopContent = null;
    target.ivAvatar = null;
    target.llNoAuth = null;
    target.tvName = null;
    target.tvShopName = null;
    target.tvShopStatus = null;
    target.ivShopPhoto = null;
    target.srbShop = null;
    target.tvShopScore = null;
    target.srl = null;
    target.rvZdList = null;
    target.llGrid = null;

    // Removing the listeners stops these views from holding callbacks that reach the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLookShopGoods.setOnClickListener(null);
    viewLookShopGoods = null;
    viewAuthenticate.setOnClickListener(null);
    viewAuthenticate = null;
    viewOrderPush.setOnClickListener(null);
    viewOrderPush = null;
    viewLoan.setOnClickListener(null);
    viewLoan = null;
    viewCallShop.setOnClickListener(null);
    viewCallShop = null;
    viewMap.setOnClickListener(null);
    viewMap = null;
    viewShopInfo.setOnClickListener(null);
    viewShopInfo = null;
  }
}
