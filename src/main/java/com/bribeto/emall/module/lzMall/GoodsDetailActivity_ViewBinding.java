/*
 * Connects a GoodsDetailActivity to the views of its inflated layout and wires its clicks, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id in the source
 * view, casts it, and assigns it to a field of the activity. Clickable views also get a debouncing
 * listener that forwards every click to the activity's single onViewClicked(View) handler. Those
 * views are kept in fields of this class so that unbind() can later detach their listeners.
 * unbind() then nulls both the activity's view fields and this class's own references, and it may
 * run only once.
 */
package com.bribeto.emall.module.lzMall;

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
import com.flyco.tablayout.CommonTabLayout;
import com.bribeto.emall.widget.ImageWebView;
import com.bribeto.emall.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the only link from the binding back to its activity between construction and unbind(); a
 * null target means the bindings were already cleared.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(), which is how a second unbind() call is
   * detected.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these View fields keeps a view that got a click listener, so unbind() can reach it
   * again to call setOnClickListener(null) after the activity's own field has been nulled.
   */
  private View ibBackView;

  private View rlGspeChooseView;

  private View llMoreCommentsView;

  private View ivMallInvitationView;

  private View btnNowBuyView;

  private View tvToShopView;

  private View llShareView;

  private View rlCouponMoreView;

  private View ibBack1View;

  private View btnShareView;

  private View llVipUpdateTipView;

  private View llGoodsServiceView;

  /**
   * Holds the one clicked view that has no matching field on the activity; it exists only so its
   * listener can be removed in unbind().
   */
  private View clickableView;

  /**
   * Must run on the main thread, because it touches views and attaches listeners. A required view
   * that is missing or of the wrong class throws during construction, and the activity is then
   * left with only the fields assigned before that point.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from the source or
    // the view is not the given class. The quoted description goes into that error message, so a
    // layout without R.id.banner fails here naming field 'banner'.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvBannerNumber = Utils.findRequiredViewAsType(source, R.id.tv_banner_number, "field 'tvBannerNumber'", TextView.class);
    // This local is reused further down for the view that is bound only for its click.
    View view;
    // Clickable views are looked up as plain Views first, because the uncast reference is what
    // gets stored and given the listener. The description names both the field and the handler
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onViewClicked'");
    // castView checks the type separately and throws with the field description if the view at
    // R.id.ibBack is not an ImageView.
    target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageView.class);
    // Keeping the raw view here lets unbind() clear its listener without going through
    // target.ibBack, which unbind() nulls first.
    ibBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier click
    // on any debounced view is still being handled, so quick double taps reach onViewClicked at
    // most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls this same method, so the activity has to tell
        // them apart from v, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ymzcProductInfoTc = Utils.findRequiredViewAsType(source, R.id.ymzc_product_info_tc, "field 'ymzcProductInfoTc'", TextView.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.rlGspeChoose, "field 'rlGspeChoose' and method 'onViewClicked'");
    target.rlGspeChoose = Utils.castView(view1, R.id.rlGspeChoose, "field 'rlGspeChoose'", RelativeLayout.class);
    rlGspeChooseView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.llMoreComments, "field 'llMoreComments' and method 'onViewClicked'");
    target.llMoreComments = Utils.castView(view2, R.id.llMoreComments, "field 'llMoreComments'", LinearLayout.class);
    llMoreCommentsView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.rvImgDetail = Utils.findRequiredViewAsType(source, R.id.rvImgDetail, "field 'rvImgDetail'", RecyclerView.class);
    View view3;
    view3 = Utils.findRequiredView(source, R.id.ivMallInvitation, "field 'ivMallInvitation' and method 'onViewClicked'");
    target.ivMallInvitation = Utils.castView(view3, R.id.ivMallInvitation, "field 'ivMallInvitation'", ImageView.class);
    ivMallInvitationView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view4;
    view4 = Utils.findRequiredView(source, R.id.btnNowBuy, "field 'btnNowBuy' and method 'onViewClicked'");
    target.btnNowBuy = Utils.castView(view4, R.id.btnNowBuy, "field 'btnNowBuy'", Button.class);
    btnNowBuyView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same lookup as the others; the fully qualified R class resolves to the same app resources as
    // the imported R.
    target.scrollView = Utils.findRequiredViewAsType(source, com.bribeto.emall.R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    target.flDownTime = Utils.findRequiredViewAsType(source, R.id.flDownTime, "field 'flDownTime'", FrameLayout.class);
    target.flGoodsMoneyInfo = Utils.findRequiredViewAsType(source, R.id.flGoodsMoneyInfo, "field 'flGoodsMoneyInfo'", FrameLayout.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvGoodsOldMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_money, "field 'tvGoodsOldMoney'", TextView.class);
    target.tvAvailableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_available_integral, "field 'tvAvailableIntegral'", TextView.class);
    target.tvGivingIntegral = Utils.findRequiredViewAsType(source, R.id.tv_giving_integral, "field 'tvGivingIntegral'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tv_sell_count, "field 'tvSellCount'", TextView.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rvCoupons, "field 'rvCoupons'", RecyclerView.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.ivShopPhoto, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    // The refresh container is bound like any plain field; its refresh callbacks are not set here
    // and must be set up by the activity.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvDownTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_down_time_tip, "field 'tvDownTimeTip'", TextView.class);
    View view5;
    view5 = Utils.findRequiredView(source, R.id.tvToShop, "field 'tvToShop' and method 'onViewClicked'");
    target.tvToShop = Utils.castView(view5, R.id.tvToShop, "field 'tvToShop'", TextView.class);
    tvToShopView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTaskTime = Utils.findRequiredViewAsType(source, R.id.llTaskTime, "field 'llTaskTime'", LinearLayout.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    View view6;
    view6 = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view6, R.id.llShare, "field 'llShare'", LinearLayout.class);
    llShareView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Despite its rv prefix, this field is checked against TagFlowLayout, so the layout must
    // declare that class at R.id.rvCouponMore or the cast fails.
    target.rvCouponMore = Utils.findRequiredViewAsType(source, R.id.rvCouponMore, "field 'rvCouponMore'", TagFlowLayout.class);
    View view7;
    view7 = Utils.findRequiredView(source, R.id.rlCouponMore, "field 'rlCouponMore' and method 'onViewClicked'");
    target.rlCouponMore = Utils.castView(view7, R.id.rlCouponMore, "field 'rlCouponMore'", RelativeLayout.class);
    rlCouponMoreView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCouponMoreLabel = Utils.findRequiredViewAsType(source, R.id.tvCouponMoreLabel, "field 'tvCouponMoreLabel'", TextView.class);
    target.tvCouponMoreRight = Utils.findRequiredViewAsType(source, R.id.tvCouponMoreRight, "field 'tvCouponMoreRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.llCoupons, "field 'llCoupons'", LinearLayout.class);
    target.llGoodsDetail = Utils.findRequiredViewAsType(source, R.id.llGoodsDetail, "field 'llGoodsDetail'", LinearLayout.class);
    View view8;
    view8 = Utils.findRequiredView(source, R.id.ibBack1, "field 'ibBack1' and method 'onViewClicked'");
    target.ibBack1 = Utils.castView(view8, R.id.ibBack1, "field 'ibBack1'", ImageView.class);
    ibBack1View = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view9;
    view9 = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view9, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view10;
    view10 = Utils.findRequiredView(source, R.id.llVipUpdateTip, "field 'llVipUpdateTip' and method 'onViewClicked'");
    target.llVipUpdateTip = Utils.castView(view10, R.id.llVipUpdateTip, "field 'llVipUpdateTip'", LinearLayout.class);
    llVipUpdateTipView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVipTip = Utils.findRequiredViewAsType(source, R.id.tvVipTip, "field 'tvVipTip'", TextView.class);
    target.tvGoodsMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_money1, "field 'tvGoodsMoney1'", TextView.class);
    target.tvGoodsOldMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_money1, "field 'tvGoodsOldMoney1'", TextView.class);
    target.tvJf1 = Utils.findRequiredViewAsType(source, R.id.tv_jf_1, "field 'tvJf1'", TextView.class);
    target.tvJfUse1 = Utils.findRequiredViewAsType(source, R.id.tv_jf_use1, "field 'tvJfUse1'", TextView.class);
    target.tvOriginalMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_original_money1, "field 'tvOriginalMoney1'", TextView.class);
    target.tvShortName = Utils.findRequiredViewAsType(source, R.id.tvShortName, "field 'tvShortName'", TextView.class);
    View view11;
    view11 = Utils.findRequiredView(source, R.id.llGoodsService, "field 'llGoodsService' and method 'onViewClicked'");
    target.llGoodsService = Utils.castView(view11, R.id.llGoodsService, "field 'llGoodsService'", LinearLayout.class);
    llGoodsServiceView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsService = Utils.findRequiredViewAsType(source, R.id.tv_goods_service, "field 'tvGoodsService'", TextView.class);
    target.llJfInfo = Utils.findRequiredViewAsType(source, R.id.llJfInfo, "field 'llJfInfo'", LinearLayout.class);
    target.tvGoodsFreight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tvGoodsFreight'", TextView.class);
    target.llGoodsFreight = Utils.findRequiredViewAsType(source, R.id.llGoodsFreight, "field 'llGoodsFreight'", LinearLayout.class);
    target.imageWebView = Utils.findRequiredViewAsType(source, R.id.imageWebView, "field 'imageWebView'", ImageWebView.class);
    // The id is passed as a numeric literal instead of an R constant, and the description mentions
    // only the method, so a missing view reports "method 'onViewClicked'" with no field name.
    view = Utils.findRequiredView(source, 2131362933, "method 'onViewClicked'");
    // Stored only for unbind(); no activity field refers to this view.
    clickableView = view;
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
    // A second call, or a call after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field nulling so that the binding itself no longer
    // references the activity, even if a later step throws.
    this.target = null;

    // After this block the activity's view fields are all null, so code in the activity that runs
    // after unbind(), such as a delayed callback, must not use them without a null check.
    target.banner = null;
    target.tvBannerNumber = null;
    target.ibBack = null;
    target.toolbar = null;
    target.share = null;
    target.tvGoodsName = null;
    target.ymzcProductInfoTc = null;
    target.rlGspeChoose = null;
    target.tvCommentCount = null;
    target.llMoreComments = null;
    target.rvComments = null;
    target.rvImgDetail = null;
    target.ivMallInvitation = null;
    target.btnNowBuy = null;
    target.scrollView = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;
    target.flDownTime = null;
    target.flGoodsMoneyInfo = null;
    target.tvGoodsMoney = null;
    target.tvGoodsOldMoney = null;
    target.tvAvailableIntegral = null;
    target.tvGivingIntegral = null;
    target.tvSellCount = null;
    target.rvCoupons = null;
    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.tvShopType = null;
    target.srl = null;
    target.tvDownTimeTip = null;
    target.tvToShop = null;
    target.llTaskTime = null;
    target.tvTaskTime = null;
    target.llShare = null;
    target.rvCouponMore = null;
    target.rlCouponMore = null;
    target.tvCouponMoreLabel = null;
    target.tvCouponMoreRight = null;
    target.tabLayout = null;
    target.llCoupons = null;
    target.llGoodsDetail = null;
    target.ibBack1 = null;
    target.btnShare = null;
    target.llVipUpdateTip = null;
    target.tvVipTip = null;
    target.tvGoodsMoney1 = null;
    target.tvGoodsOldMoney1 = null;
    target.tvJf1 = null;
    target.tvJfUse1 = null;
    target.tvOriginalMoney1 = null;
    target.tvShortName = null;
    target.llGoodsService = null;
    target.tvGoodsService = null;
    target.llJfInfo = null;
    target.tvGoodsFreight = null;
    target.llGoodsFreight = null;
    target.imageWebView = null;

    // Each anonymous listener captured the activity through the constructor's target parameter.
    // Removing the listener from the view drops that path, so a view that outlives the activity no
    // longer keeps it reachable.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rlGspeChooseView.setOnClickListener(null);
    rlGspeChooseView = null;
    llMoreCommentsView.setOnClickListener(null);
    llMoreCommentsView = null;
    ivMallInvitationView.setOnClickListener(null);
    ivMallInvitationView = null;
    btnNowBuyView.setOnClickListener(null);
    btnNowBuyView = null;
    tvToShopView.setOnClickListener(null);
    tvToShopView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    rlCouponMoreView.setOnClickListener(null);
    rlCouponMoreView = null;
    ibBack1View.setOnClickListener(null);
    ibBack1View = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    llVipUpdateTipView.setOnClickListener(null);
    llVipUpdateTipView = null;
    llGoodsServiceView.setOnClickListener(null);
    llGoodsServiceView = null;
    // Last of the listener removals. Every View field of this class is now null, which leaves the
    // binding unusable; a fresh binding must be built to bind again.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
