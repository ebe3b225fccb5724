/*
 * Binds the views of the order detail layout to OrderDetailActivity's fields and wires up its
 * click handling. The constructor looks up each view in source by resource id, casts it to the
 * field's type and assigns it to the target. For the back image and the ten bottom buttons it also
 * keeps the view in a private field and attaches a debouncing listener that passes the tapped view
 * to target.onViewClicked. unbind undoes both steps and may be called only once; afterwards every
 * bound field of the activity is null.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private OrderDetailActivity target;

  /**
   * This and the ten view fields below hold the clickable views, so unbind can still reach them to
   * remove their listeners after it has nulled the activity's matching fields.
   */
  private View viewIbBack;

  private View viewBtnBottomLinkShop;

  private View viewBtnBottomComment;

  private View viewBtnBottomCancelOrder;

  private View viewBtnBottomApplyExit;

  private View viewBtnBottomPayRent;

  private View viewBtnBottomThcode;

  private View viewBtnBottomRenewal;

  private View viewBtnBottomApplyCancel;

  private View viewBtnBottomCancelCancelOrder;

  private View viewBtnBottomCancelApplyExit;

  /**
   * Must run on the UI thread. Each findRequiredView or findRequiredViewAsType call throws if
   * source has no view with that id, and the quoted description names the field in that error, so
   * every id used here must exist in the layout. castView likewise throws when the found view is
   * not of the expected class.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    // Reused for each clickable view. It holds the found view long enough to cast it into the
    // activity field, store it in the matching private field and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    viewIbBack = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has run
    // once more after the first, so a fast double tap reaches onViewClicked once. All eleven
    // listeners call that same method with the tapped view, so the method has to tell the buttons
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_order_status1, "field 'tvOrderStatus1'", TextView.class);
    target.tvOrderStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_order_status_tip, "field 'tvOrderStatusTip'", TextView.class);
    target.rlBottom2 = Utils.findRequiredViewAsType(source, R.id.rl_bottom2, "field 'rlBottom2'", RelativeLayout.class);
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_1, "field 'llBottom1'", LinearLayout.class);
    // Each bottom button follows the same four steps as the back button: find, cast into the
    // activity field, remember in a private field, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_bottom_link_shop, "field 'btnBottomLinkShop' and method 'onViewClicked'");
    target.btnBottomLinkShop = Utils.castView(view, R.id.btn_bottom_link_shop, "field 'btnBottomLinkShop'", Button.class);
    viewBtnBottomLinkShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_comment, "field 'btnBottomComment' and method 'onViewClicked'");
    target.btnBottomComment = Utils.castView(view, R.id.btn_bottom_comment, "field 'btnBottomComment'", Button.class);
    viewBtnBottomComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_cancel_order, "field 'btnBottomCancelOrder' and method 'onViewClicked'");
    target.btnBottomCancelOrder = Utils.castView(view, R.id.btn_bottom_cancel_order, "field 'btnBottomCancelOrder'", Button.class);
    viewBtnBottomCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_apply_exit, "field 'btnBottomApplyExit' and method 'onViewClicked'");
    target.btnBottomApplyExit = Utils.castView(view, R.id.btn_bottom_apply_exit, "field 'btnBottomApplyExit'", Button.class);
    viewBtnBottomApplyExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_pay_rent, "field 'btnBottomPayRent' and method 'onViewClicked'");
    target.btnBottomPayRent = Utils.castView(view, R.id.btn_bottom_pay_rent, "field 'btnBottomPayRent'", Button.class);
    viewBtnBottomPayRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_thcode, "field 'btnBottomThcode' and method 'onViewClicked'");
    target.btnBottomThcode = Utils.castView(view, R.id.btn_bottom_thcode, "field 'btnBottomThcode'", Button.class);
    viewBtnBottomThcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_renewal, "field 'btnBottomRenewal' and method 'onViewClicked'");
    target.btnBottomRenewal = Utils.castView(view, R.id.btn_bottom_renewal, "field 'btnBottomRenewal'", Button.class);
    viewBtnBottomRenewal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling need only the find-and-cast step and get no private view field.
    target.ymzcOrderInfoFl = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_fl, "field 'ymzcOrderInfoFl'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom_apply_cancel, "field 'btnBottomApplyCancel' and method 'onViewClicked'");
    target.btnBottomApplyCancel = Utils.castView(view, R.id.btn_bottom_apply_cancel, "field 'btnBottomApplyCancel'", Button.class);
    viewBtnBottomApplyCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_cancel_cancel_order, "field 'btnBottomCancelCancelOrder' and method 'onViewClicked'");
    target.btnBottomCancelCancelOrder = Utils.castView(view, R.id.btn_bottom_cancel_cancel_order, "field 'btnBottomCancelCancelOrder'", Button.class);
    viewBtnBottomCancelCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_cancel_apply_exit, "field 'btnBottomCancelApplyExit' and method 'onViewClicked'");
    target.btnBottomCancelApplyExit = Utils.castView(view, R.id.btn_bottom_cancel_apply_exit, "field 'btnBottomCancelApplyExit'", Button.class);
    viewBtnBottomCancelApplyExit = view;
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
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree once the screen is
    // done with them.
    target.appBarLayout = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.collapsingToolbarLayout = null;
    target.srl = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llBottom = null;
    target.tvOrderStatus = null;
    target.tvOrderStatus1 = null;
    target.tvOrderStatusTip = null;
    target.rlBottom2 = null;
    target.llBottom1 = null;
    target.btnBottomLinkShop = null;
    target.btnBottomComment = null;
    target.btnBottomCancelOrder = null;
    target.btnBottomApplyExit = null;
    target.btnBottomPayRent = null;
    target.btnBottomThcode = null;
    target.btnBottomRenewal = null;
    target.ymzcOrderInfoFl = null;
    target.toolbar = null;
    target.btnBottomApplyCancel = null;
    target.btnBottomCancelCancelOrder = null;
    target.btnBottomCancelApplyExit = null;

    // Removing each listener drops the reference the anonymous listener holds to the activity. The
    // private view fields are used here because the activity's own fields were already nulled
    // above.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewBtnBottomLinkShop.setOnClickListener(null);
    viewBtnBottomLinkShop = null;
    viewBtnBottomComment.setOnClickListener(null);
    viewBtnBottomComment = null;
    viewBtnBottomCancelOrder.setOnClickListener(null);
    viewBtnBottomCancelOrder = null;
    viewBtnBottomApplyExit.setOnClickListener(null);
    viewBtnBottomApplyExit = null;
    viewBtnBottomPayRent.setOnClickListener(null);
    viewBtnBottomPayRent = null;
    viewBtnBottomThcode.setOnClickListener(null);
    viewBtnBottomThcode = null;
    viewBtnBottomRenewal.setOnClickListener(null);
    viewBtnBottomRenewal = null;
    viewBtnBottomApplyCancel.setOnClickListener(null);
    viewBtnBottomApplyCancel = null;
    viewBtnBottomCancelCancelOrder.setOnClickListener(null);
    viewBtnBottomCancelCancelOrder = null;
    viewBtnBottomCancelApplyExit.setOnClickListener(null);
    viewBtnBottomCancelApplyExit = null;
  }
}
