/*
 * Binds GoodsDetailActivity's annotated fields and click handlers to its inflated layout in
 * ButterKnife's style. The constructor looks up each required view by id, assigns eleven view
 * fields on the target, and routes clicks from six views to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this by nulling the fields and detaching the
 * listeners. It may run only once, because it clears target and a second call throws.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bribeto.emall.R;
import com.yyydjk.library.BannerLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Click views are kept so that unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewIcShopCar;

  private View viewChooseSpec;

  private View viewShopInfo;

  private View viewTel;

  private View viewBuy;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, citing the quoted field description, if the id is missing from
    // the layout or the view has another type.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.rvImgDetail = Utils.findRequiredViewAsType(source, R.id.rv_img_detail, "field 'rvImgDetail'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'tvRentMoney'", TextView.class);
    target.tvDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'tvDepositMoney'", TextView.class);
    target.ymzcProductInfoTc = Utils.findRequiredViewAsType(source, R.id.ymzc_product_info_tc, "field 'ymzcProductInfoTc'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    // Each click view gets a DebouncingOnClickListener, so rapid repeat taps are ignored. All six
    // share onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_shop_car, "method 'onViewClicked'");
    viewIcShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_spec_view, "method 'onViewClicked'");
    viewChooseSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info, "method 'onViewClicked'");
    viewShopInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel, "method 'onViewClicked'");
    viewTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_view, "method 'onViewClicked'");
    viewBuy = view;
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
    GoodsDetailActivity target = this.target;
    // Throws on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarlayout = null;
    target.collapsingToolbarLayout = null;
    target.tvTitle = null;
    target.banner = null;
    target.rvComments = null;
    target.rvImgDetail = null;
    target.tvGoodsName = null;
    target.tvRentMoney = null;
    target.tvDepositMoney = null;
    target.ymzcProductInfoTc = null;
    target.tvCommentCount = null;

    // Listeners are removed so the views no longer call into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIcShopCar.setOnClickListener(null);
    viewIcShopCar = null;
    viewChooseSpec.setOnClickListener(null);
    viewChooseSpec = null;
    viewShopInfo.setOnClickListener(null);
    viewShopInfo = null;
    viewTel.setOnClickListener(null);
    viewTel = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
