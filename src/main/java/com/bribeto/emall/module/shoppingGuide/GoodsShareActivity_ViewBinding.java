/*
 * Connects GoodsShareActivity to its layout: the constructor finds each required view by id, casts
 * it and stores it in the activity's fields. The six clickable views get debounced click listeners
 * that all call onViewClicked. unbind reverses this by nulling every field, removing each listener
 * and dropping its own reference to the activity; a second unbind throws.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.CustomRoundAngleImageView;

import io.alterac.blurkit.BlurLayout;

/**
 * Holds the activity plus the six clickable views so that unbind can detach their listeners later.
 */
public class GoodsShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value is how a repeated unbind is detected.
   */
  private GoodsShareActivity target;

  /**
   * Kept only so that unbind can remove the listeners; the last three are never stored in activity
   * fields.
   */
  private View ruleView;
  private View copyView;
  private View closeView;
  private View wechatFriendShareView;
  private View wechatMomentsShareView;
  private View savePosterView;

  /**
   * Must be called on the UI thread; each lookup fails with the description string if its id is
   * missing from source, so the layout must contain every bound id.
   */
  @UiThread
  public GoodsShareActivity_ViewBinding(GoodsShareActivity target, View source) {
    this.target = target;

    target.tvInMoney = Utils.findRequiredViewAsType(source, R.id.tv_in_money, "field 'tvInMoney'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    ruleView = view;
    // The debouncing listener ignores a click that follows another before its posted re-enable
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvShareTxt = Utils.findRequiredViewAsType(source, R.id.tv_share_txt, "field 'tvShareTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The overlay and blur views are bound here so showPoster and hidePoster can animate and blur
    // them.
    target.llPoster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'llPoster'", FrameLayout.class);
    target.blurLayout = Utils.findRequiredViewAsType(source, R.id.blurLayout, "field 'blurLayout'", BlurLayout.class);
    target.tvGoodsOldMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_money, "field 'tvGoodsOldMoney'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // The poster body that the activity renders to a bitmap when sharing or saving.
    target.llPosterContent = Utils.findRequiredViewAsType(source, R.id.ll_poster_content, "field 'llPosterContent'", LinearLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_poster_close, "field 'ivPosterClose' and method 'onViewClicked'");
    target.ivPosterClose = Utils.castView(view, R.id.iv_poster_close, "field 'ivPosterClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.ivPosterGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_poster_goods_img, "field 'ivPosterGoodsImg'", CustomRoundAngleImageView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvRecommendSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_recommend_sales_volume, "field 'tvRecommendSalesVolume'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.ivToApp = Utils.findRequiredViewAsType(source, R.id.iv_to_app, "field 'ivToApp'", ImageView.class);
    target.tvToAdd = Utils.findRequiredViewAsType(source, R.id.tv_to_add, "field 'tvToAdd'", TextView.class);
    target.tvToMsg = Utils.findRequiredViewAsType(source, R.id.tv_to_msg, "field 'tvToMsg'", TextView.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    // The share and save views have no activity field; they are only looked up to receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fm_wechat_friend, "method 'onViewClicked'");
    wechatFriendShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_wechat_mements, "method 'onViewClicked'");
    wechatMomentsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_save_poster, "method 'onViewClicked'");
    savePosterView = view;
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
    GoodsShareActivity target = this.target;
    // A second call fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to these views; any activity code
    // that runs afterwards sees null views.
    target.tvInMoney = null;
    target.tvRule = null;
    target.rvPhoto = null;
    target.tvShareTxt = null;
    target.btnCopy = null;
    target.llPoster = null;
    target.blurLayout = null;
    target.tvGoodsOldMoney = null;
    target.tvGoodsName = null;
    target.llPosterContent = null;
    target.ivCode = null;
    target.ivPosterClose = null;
    target.llBottom = null;
    target.tvInvitationCode = null;
    target.ivPosterGoodsImg = null;
    target.tvGoodsMoney = null;
    target.tvRecommendSalesVolume = null;
    target.tvCouponMoney = null;
    target.llCoupon = null;
    target.ivToApp = null;
    target.tvToAdd = null;
    target.tvToMsg = null;
    target.tvMoneyTip = null;

    // Removing each listener drops the anonymous listener's reference to the activity, then the
    // view reference itself is cleared.
    ruleView.setOnClickListener(null);
    ruleView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    wechatFriendShareView.setOnClickListener(null);
    wechatFriendShareView = null;
    wechatMomentsShareView.setOnClickListener(null);
    wechatMomentsShareView = null;
    savePosterView.setOnClickListener(null);
    savePosterView = null;
  }
}
