/*
 * Wires the views of a MineFragment layout to the fragment's fields and routes their clicks into
 * the fragment. The constructor looks up each id under the given root view, casts it and stores it
 * in a target field. For clickable ids it also installs a debounced listener that forwards to
 * target.onViewClicked, and one view forwards long presses to target.onViewLongClicked as well.
 * Every view that gets a listener is also kept in a private field of this binding, so unbind can
 * later detach that listener. unbind may run only once, after the constructor; it nulls the
 * fragment's view fields and then every listener the constructor set.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment, plus each view that carries a listener, from construction until unbind; the
 * private View fields are written only by the constructor and read only by unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value means the bindings
   * were already released, and a further unbind throws.
   */
  private MineFragment target;

  /**
   * Each View field below keeps the exact view instance that received a listener, so unbind can
   * call setOnClickListener(null) on it; these fields are not read anywhere else.
   */
  private View userWaitDeliverView;

  private View userWaitReceiveView;

  private View llEarningsView;

  private View llUserInfoView;

  private View llToUserInfoView;

  private View llFocusShopInfoView;

  private View userWaitCommentsView;

  private View flInvitationView;

  /**
   * The only view that gets both a click and a long-click listener, so unbind must clear both on
   * it.
   */
  private View longClickView;

  /**
   * The clickView fields hold views that are bound for clicks only; the fragment has no field for
   * them, and the numeric suffix is part of the name as written.
   */
  private View clickView2131362356;

  private View clickView2131362999;

  private View clickView2131362998;

  private View clickView2131362997;

  private View clickView2131362977;

  private View clickView2131362898;

  private View clickView2131363031;

  private View clickView2131362946;

  private View clickView2131364137;

  private View clickView2131362867;

  private View clickView2131362927;

  private View clickView2131362808;

  private View clickView2131363027;

  private View clickView2131364116;

  private View clickView2131364118;

  /**
   * Must run on the UI thread, and source must be the inflated root that contains every id named
   * below. If an id is missing, or a view has a different class, the Utils lookups fail; the
   * quoted description strings only name the field or method in that failure's message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable binding: each view is found, cast, saved and
    // given a listener before the next lookup overwrites it.
    View view;
    // Plain field binding: one call finds the view by id and casts it, with no listener attached.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.ivOrderDfh = Utils.findRequiredViewAsType(source, R.id.iv_order_dfh, "field 'ivOrderDfh'", ImageView.class);
    target.ivOrderDsh = Utils.findRequiredViewAsType(source, R.id.iv_order_dsh, "field 'ivOrderDsh'", ImageView.class);
    // A clickable field is bound in three steps: findRequiredView gets the raw view, castView
    // checks its type for the fragment field, and the same raw view is saved for unbind.
    view = Utils.findRequiredView(source, R.id.user_wait_deliver, "field 'userWaitDeliver' and method 'onViewClicked'");
    target.userWaitDeliver = Utils.castView(view, R.id.user_wait_deliver, "field 'userWaitDeliver'", LinearLayout.class);
    userWaitDeliverView = view;
    // DebouncingOnClickListener calls doClick only for clicks it does not reject as rapid repeats.
    // The clicked view is passed on, so the fragment's single onViewClicked has to tell the
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this anonymous listener keeps the fragment
        // reachable from the view until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wait_receive, "field 'userWaitReceive' and method 'onViewClicked'");
    target.userWaitReceive = Utils.castView(view, R.id.user_wait_receive, "field 'userWaitReceive'", LinearLayout.class);
    userWaitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view-only fields from tvNoLoginTip to tvLevelUpdateTip get no listener; they are
    // assigned here and nulled in unbind, and nothing else.
    target.tvNoLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_no_login_tip, "field 'tvNoLoginTip'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.llNoOpenVip = Utils.findRequiredViewAsType(source, R.id.ll_no_open_vip, "field 'llNoOpenVip'", LinearLayout.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.llOpenedVip = Utils.findRequiredViewAsType(source, R.id.ll_opened_vip, "field 'llOpenedVip'", LinearLayout.class);
    target.cvLevelUpdate = Utils.findRequiredViewAsType(source, R.id.cv_level_update, "field 'cvLevelUpdate'", CardView.class);
    target.totalEarningsMoney = Utils.findRequiredViewAsType(source, R.id.total_earnings_money, "field 'totalEarningsMoney'", TextView.class);
    target.todayEarningsMoney = Utils.findRequiredViewAsType(source, R.id.today_earnings_money, "field 'todayEarningsMoney'", TextView.class);
    target.currentMonthEarningsMoney = Utils.findRequiredViewAsType(source, R.id.current_month_earnings_money, "field 'currentMonthEarningsMoney'", TextView.class);
    target.lastMonthEarningsMoney = Utils.findRequiredViewAsType(source, R.id.last_month_earnings_money, "field 'lastMonthEarningsMoney'", TextView.class);
    target.llEarningsTip = Utils.findRequiredViewAsType(source, R.id.ll_earnings_tip, "field 'llEarningsTip'", LinearLayout.class);
    target.ivVipLevelImg = Utils.findRequiredViewAsType(source, R.id.iv_vip_level_img, "field 'ivVipLevelImg'", ImageView.class);
    target.tvVipLevelName = Utils.findRequiredViewAsType(source, R.id.tv_vip_level_name, "field 'tvVipLevelName'", TextView.class);
    target.tvLevelUpdateTxt = Utils.findRequiredViewAsType(source, R.id.tv_level_update_txt, "field 'tvLevelUpdateTxt'", TextView.class);
    target.tvLevelUpdateTip = Utils.findRequiredViewAsType(source, R.id.tv_level_update_tip, "field 'tvLevelUpdateTip'", TextView.class);
    // llEarnings follows the same three-step pattern as the order rows above, and shares their
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ll_earnings, "field 'llEarnings' and method 'onViewClicked'");
    target.llEarnings = Utils.castView(view, R.id.ll_earnings, "field 'llEarnings'", LinearLayout.class);
    llEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommissionTxt = Utils.findRequiredViewAsType(source, R.id.tv_commission_txt, "field 'tvCommissionTxt'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The ll_user_info row is clickable and has a fragment field; its view is saved in
    // llUserInfoView.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_to_user_info, "field 'llToUserInfo' and method 'onViewClicked'");
    // This one is cast to FrameLayout rather than LinearLayout, so a layout that changes this
    // view's class fails at bind time, not when it is clicked.
    target.llToUserInfo = Utils.castView(view, R.id.ll_to_user_info, "field 'llToUserInfo'", FrameLayout.class);
    llToUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llFocusShop is bound without a listener, while the ll_focus_shop_info view below is
    // clickable; the two are separate ids.
    target.llFocusShop = Utils.findRequiredViewAsType(source, R.id.ll_focus_shop, "field 'llFocusShop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_focus_shop_info, "field 'llFocusShopInfo' and method 'onViewClicked'");
    target.llFocusShopInfo = Utils.castView(view, R.id.ll_focus_shop_info, "field 'llFocusShopInfo'", LinearLayout.class);
    llFocusShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_count, "field 'tvShopGoodsCount'", TextView.class);
    target.ivModel1 = Utils.findRequiredViewAsType(source, R.id.iv_model1, "field 'ivModel1'", ImageView.class);
    target.ivModel2 = Utils.findRequiredViewAsType(source, R.id.iv_model2, "field 'ivModel2'", ImageView.class);
    target.llModelList = Utils.findRequiredViewAsType(source, R.id.ll_model_list, "field 'llModelList'", LinearLayout.class);
    // The third order row; like the deliver and receive rows it has its own badge TextView, bound
    // just below as a plain field.
    view = Utils.findRequiredView(source, R.id.user_wait_comments, "field 'userWaitComments' and method 'onViewClicked'");
    target.userWaitComments = Utils.castView(view, R.id.user_wait_comments, "field 'userWaitComments'", LinearLayout.class);
    userWaitCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliverBadge = Utils.findRequiredViewAsType(source, R.id.tv_deliver_badge, "field 'tvDeliverBadge'", TextView.class);
    target.tvReceiveBadge = Utils.findRequiredViewAsType(source, R.id.tv_receive_badge, "field 'tvReceiveBadge'", TextView.class);
    target.tvCommentBadge = Utils.findRequiredViewAsType(source, R.id.tv_comment_badge, "field 'tvCommentBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_invitation, "field 'flInvitation' and method 'onViewClicked'");
    // Also cast to FrameLayout; its listener and view are kept in flInvitationView.
    target.flInvitation = Utils.castView(view, R.id.fl_invitation, "field 'flInvitation'", FrameLayout.class);
    flInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInvitationGift = Utils.findRequiredViewAsType(source, R.id.iv_invitation_gift, "field 'ivInvitationGift'", ImageView.class);
    target.tvPromoter = Utils.findRequiredViewAsType(source, R.id.tv_promoter, "field 'tvPromoter'", TextView.class);
    // This lookup uses a number as written instead of an R.id constant and assigns no fragment
    // field, so the view is reachable only through longClickView.
    view = Utils.findRequiredView(source, 2131363030, "method 'onViewClicked' and method 'onViewLongClicked'");
    longClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The boolean from onViewLongClicked goes straight back to Android, where true marks the long
    // press as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    // From here to the end of the constructor, each id is bound for clicks only: the view is
    // stored in its clickView field and given the same onViewClicked forwarder.
    view = Utils.findRequiredView(source, R.id.tvGuideOrder, "method 'onViewClicked'");
    clickView2131362356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three commission entries (last month, current month and today) each get their own
    // listener, but all three land in onViewClicked.
    view = Utils.findRequiredView(source, R.id.last_month_commission, "method 'onViewClicked'");
    clickView2131362999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_month_commission, "method 'onViewClicked'");
    clickView2131362998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_commission, "method 'onViewClicked'");
    clickView2131362997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allOrder, "method 'onViewClicked'");
    clickView2131362977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccessTrace, "method 'onViewClicked'");
    clickView2131362898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another lookup by a number as written; it is handled like the R.id lookups around it.
    view = Utils.findRequiredView(source, 2131363031, "method 'onViewClicked'");
    clickView2131363031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyIntegral, "method 'onViewClicked'");
    clickView2131362946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also looked up by a number as written, with a click listener only.
    view = Utils.findRequiredView(source, 2131364137, "method 'onViewClicked'");
    clickView2131364137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCoupons, "method 'onViewClicked'");
    clickView2131362867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyFt, "method 'onViewClicked'");
    clickView2131362927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onViewClicked'");
    clickView2131362808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids from tvServiceOnLine down to tv_use are bound like the rows above, with no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.tvServiceOnLine, "method 'onViewClicked'");
    clickView2131363027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_vip_ok, "method 'onViewClicked'");
    clickView2131364116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_use is looked up a second time. The fragment already holds this view as tvUse with no
    // listener; the lookup returns that same view and attaches the click handler to it.
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onViewClicked'");
    clickView2131364118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, in this order: take and clear target, null the
   * fragment's view fields, then detach each listener and drop the stored view.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, because the field is cleared just below,
    // before any other work is done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields sees null, so it must not touch them
    // once the bindings are released.
    target.srl = null;
    target.userIcon = null;
    target.userName = null;
    target.ivOrderDfh = null;
    target.ivOrderDsh = null;
    target.userWaitDeliver = null;
    target.userWaitReceive = null;
    target.tvNoLoginTip = null;
    target.tvOpen = null;
    target.llNoOpenVip = null;
    target.tvUse = null;
    target.llOpenedVip = null;
    target.cvLevelUpdate = null;
    target.totalEarningsMoney = null;
    target.todayEarningsMoney = null;
    target.currentMonthEarningsMoney = null;
    target.lastMonthEarningsMoney = null;
    target.llEarningsTip = null;
    target.ivVipLevelImg = null;
    target.tvVipLevelName = null;
    target.tvLevelUpdateTxt = null;
    target.tvLevelUpdateTip = null;
    target.llEarnings = null;
    target.tvCommissionTxt = null;
    target.scrollView = null;
    target.llUserInfo = null;
    target.toolbar = null;
    target.llToUserInfo = null;
    target.llFocusShop = null;
    target.llFocusShopInfo = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.tvShopGoodsCount = null;
    target.ivModel1 = null;
    target.ivModel2 = null;
    target.llModelList = null;
    target.userWaitComments = null;
    target.tvDeliverBadge = null;
    target.tvReceiveBadge = null;
    target.tvCommentBadge = null;
    target.flInvitation = null;
    target.ivInvitationGift = null;
    target.tvPromoter = null;

    // Detaching the listeners means the views no longer hold the anonymous classes that capture
    // the fragment. Each stored View is non-null here, because the constructor either set all of
    // them or threw.
    userWaitDeliverView.setOnClickListener(null);
    userWaitDeliverView = null;
    userWaitReceiveView.setOnClickListener(null);
    userWaitReceiveView = null;
    llEarningsView.setOnClickListener(null);
    llEarningsView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    llToUserInfoView.setOnClickListener(null);
    llToUserInfoView = null;
    llFocusShopInfoView.setOnClickListener(null);
    llFocusShopInfoView = null;
    userWaitCommentsView.setOnClickListener(null);
    userWaitCommentsView = null;
    flInvitationView.setOnClickListener(null);
    flInvitationView = null;
    // Both listeners are cleared on this view, matching the two the constructor set.
    longClickView.setOnClickListener(null);
    longClickView.setOnLongClickListener(null);
    longClickView = null;
    clickView2131362356.setOnClickListener(null);
    clickView2131362356 = null;
    clickView2131362999.setOnClickListener(null);
    clickView2131362999 = null;
    clickView2131362998.setOnClickListener(null);
    clickView2131362998 = null;
    clickView2131362997.setOnClickListener(null);
    clickView2131362997 = null;
    clickView2131362977.setOnClickListener(null);
    clickView2131362977 = null;
    clickView2131362898.setOnClickListener(null);
    clickView2131362898 = null;
    clickView2131363031.setOnClickListener(null);
    clickView2131363031 = null;
    clickView2131362946.setOnClickListener(null);
    clickView2131362946 = null;
    clickView2131364137.setOnClickListener(null);
    clickView2131364137 = null;
    clickView2131362867.setOnClickListener(null);
    clickView2131362867 = null;
    clickView2131362927.setOnClickListener(null);
    clickView2131362927 = null;
    clickView2131362808.setOnClickListener(null);
    clickView2131362808 = null;
    clickView2131363027.setOnClickListener(null);
    clickView2131363027 = null;
    // Like every clickView field, this one is nulled after its listener is removed, so the binding
    // keeps no view alive after unbind.
    clickView2131364116.setOnClickListener(null);
    clickView2131364116 = null;
    clickView2131364118.setOnClickListener(null);
    clickView2131364118 = null;
  }
}
