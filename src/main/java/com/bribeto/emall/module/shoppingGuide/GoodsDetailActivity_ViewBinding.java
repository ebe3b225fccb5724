/*
 * Connects a goods-detail activity to the views of its layout, and sends clicks on eight of those
 * views to the activity's single onViewClicked method. The constructor looks up each view by id in
 * the source hierarchy, casts it to the field's type and assigns it to the matching field on the
 * activity. For each view that gets a listener, it also keeps its own reference. unbind uses those
 * references to detach the listeners, and it nulls each view field it set on the activity. Call
 * unbind once, after construction; a second call throws.
 */
package com.bribeto.emall.module.shoppingGuide;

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

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.youth.banner.Banner;

import com.bribeto.emall.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and its guard uses that null
   * to detect an already-cleared binding.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these View fields is kept only so unbind can remove the click listener set on it.
   */
  private View ibBackView;

  private View tvCouponReceiveView;

  private View fabToTopView;

  private View llHomeView;

  private View llScView;

  /**
   * clickViewOne, clickViewTwo and clickViewThree take clicks but have no field on the activity,
   * so these references are the only way to reach them when unbinding.
   */
  private View clickViewOne;

  private View clickViewTwo;

  private View clickViewThree;

  /**
   * Run on the UI thread. If a required view is missing from source, the lookup throws an
   * exception whose message carries the description string, such as "field 'toolbar'", so the
   * layout must contain each id looked up here.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Finding and casting are split for clickable views because the same View must fill the
    // activity field, be remembered for unbind and receive a listener.
    View view = Utils.findRequiredView(source, 2131362616, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, 2131362616, "field 'ibBack'", ImageView.class);
    ibBackView = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener calls the same handler, so onViewClicked has to tell the views apart by
        // the View passed in, typically by its id.
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    // Ids written as integer literals are looked up the same way as the R.id constants beside
    // them.
    target.rootScrollView = Utils.findRequiredViewAsType(source, 2131363404, "field 'rootScrollView'", NestedScrollView.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, 2131362907, "field 'llGoodsInfo'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, 2131362015, "field 'banner'", Banner.class);
    target.tvBannerNumber = Utils.findRequiredViewAsType(source, 2131363693, "field 'tvBannerNumber'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, 2131363010, "field 'llRecommend'", LinearLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, 2131363457, "field 'rvRecommend'", RecyclerView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, 2131362878, "field 'llDetail'", LinearLayout.class);
    target.rvImgDetail = Utils.findRequiredViewAsType(source, 2131363436, "field 'rvImgDetail'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, 2131362825, "field 'llBottom'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGoodsOldMoney = Utils.findRequiredViewAsType(source, 2131363836, "field 'tvGoodsOldMoney'", TextView.class);
    target.tvGoodsSalesNum = Utils.findRequiredViewAsType(source, 2131363839, "field 'tvGoodsSalesNum'", TextView.class);
    target.tvGoodsCity = Utils.findRequiredViewAsType(source, 2131363825, "field 'tvGoodsCity'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, 2131363749, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, 2131363747, "field 'tvCouponDate'", TextView.class);
    // The local view variable is reused here, so it now refers to the coupon-receive view and no
    // longer to ibBack.
    view = Utils.findRequiredView(source, 2131363753, "field 'tvCouponReceive' and method 'onViewClicked'");
    target.tvCouponReceive = Utils.castView(view, 2131363753, "field 'tvCouponReceive'", TextView.class);
    tvCouponReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVipUpdateTip = Utils.findRequiredViewAsType(source, 2131363077, "field 'llVipUpdateTip'", LinearLayout.class);
    target.tvVipTip = Utils.findRequiredViewAsType(source, 2131364100, "field 'tvVipTip'", TextView.class);
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.cvAllCoupon = Utils.findRequiredViewAsType(source, 2131362325, "field 'cvAllCoupon'", CardView.class);
    // fabToTop is cast to FloatingActionButton. A view of another class under this id makes
    // castView throw rather than assign.
    view = Utils.findRequiredView(source, 2131362527, "field 'fabToTop' and method 'onViewClicked'");
    target.fabToTop = Utils.castView(view, 2131362527, "field 'fabToTop'", FloatingActionButton.class);
    fabToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvCoupon = Utils.findRequiredViewAsType(source, 2131362331, "field 'cvCoupon'", CardView.class);
    target.llCity = Utils.findRequiredViewAsType(source, 2131362854, "field 'llCity'", LinearLayout.class);
    target.tvShopDescriptionScore = Utils.findRequiredViewAsType(source, 2131364009, "field 'tvShopDescriptionScore'", TextView.class);
    target.tvShopServiceScore = Utils.findRequiredViewAsType(source, 2131364019, "field 'tvShopServiceScore'", TextView.class);
    target.tvShopLogisticsScore = Utils.findRequiredViewAsType(source, 2131364012, "field 'tvShopLogisticsScore'", TextView.class);
    target.tvShareMoney = Utils.findRequiredViewAsType(source, 2131363999, "field 'tvShareMoney'", TextView.class);
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, 2131363704, "field 'tvBuyMoney'", TextView.class);
    target.tvShareTip = Utils.findRequiredViewAsType(source, 2131364002, "field 'tvShareTip'", TextView.class);
    target.tvBuyTip = Utils.findRequiredViewAsType(source, 2131363706, "field 'tvBuyTip'", TextView.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    // Same pattern as ibBack: field assignment, remembered view and shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363022, "field 'llSc' and method 'onViewClicked'");
    target.llSc = Utils.castView(view, 2131363022, "field 'llSc'", LinearLayout.class);
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound here, so the description names just the method. No activity field
    // receives this view.
    view = Utils.findRequiredView(source, 2131363074, "method 'onViewClicked'");
    clickViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the previous view, this one is found and remembered only for its click listener.
    view = Utils.findRequiredView(source, 2131363998, "method 'onViewClicked'");
    clickViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last listener set. unbind must clear this one and the other seven.
    view = Utils.findRequiredView(source, 2131363906, "method 'onViewClicked'");
    clickViewThree = view;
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
    // A local copy lets this.target be cleared first while the fields below are still nulled
    // through it.
    GoodsDetailActivity target = this.target;
    // A second unbind call lands here, because the previous call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so once past the guard the binding counts as released.
    this.target = null;

    // Nulling each field the constructor set lets the activity drop its references to views that
    // are no longer in use. The list must stay in step with the assignments in the constructor.
    target.toolbar = null;
    target.ibBack = null;
    target.tabLayout = null;
    target.rootScrollView = null;
    target.llGoodsInfo = null;
    target.banner = null;
    target.tvBannerNumber = null;
    target.llRecommend = null;
    target.rvRecommend = null;
    target.llDetail = null;
    target.rvImgDetail = null;
    target.llBottom = null;
    target.tvMoney = null;
    target.tvGoodsOldMoney = null;
    target.tvGoodsSalesNum = null;
    target.tvGoodsCity = null;
    target.tvGoodsName = null;
    target.tvCouponMoney = null;
    target.tvCouponDate = null;
    target.tvCouponReceive = null;
    target.llVipUpdateTip = null;
    target.tvVipTip = null;
    target.llShopInfo = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.cvAllCoupon = null;
    target.fabToTop = null;
    target.cvCoupon = null;
    target.llCity = null;
    target.tvShopDescriptionScore = null;
    target.tvShopServiceScore = null;
    target.tvShopLogisticsScore = null;
    target.tvShareMoney = null;
    target.tvBuyMoney = null;
    target.tvShareTip = null;
    target.tvBuyTip = null;
    target.tvMoneyTip = null;
    target.llHome = null;
    target.llSc = null;

    // The anonymous listeners capture target, so removing them breaks the link from each view back
    // to the activity.
    ibBackView.setOnClickListener(null);
    // Nulled after its listener is cleared, so this binding also stops holding the view.
    ibBackView = null;
    tvCouponReceiveView.setOnClickListener(null);
    tvCouponReceiveView = null;
    fabToTopView.setOnClickListener(null);
    fabToTopView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    // The three views without activity fields are released the same way as the five with fields.
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
    clickViewThree.setOnClickListener(null);
    clickViewThree = null;
  }
}
