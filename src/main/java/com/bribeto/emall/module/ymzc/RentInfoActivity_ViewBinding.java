/*
 * Binds the rental product detail screen's views to the fields of a RentInfoActivity and connects
 * seven clickable views to that activity's single onViewClicked method. The constructor looks up
 * every view by id inside the given source view and assigns it to the target, so the layout must
 * contain all of them. Each clickable view is also stored here so that unbind can remove its click
 * listener. unbind must be called at most once, after which the target's bound fields are null and
 * no view here calls back into the activity.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.CheckBox;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bribeto.emall.R;
import com.yyydjk.library.BannerLayout;

/**
 * Pairs one activity instance with its views. The instance holds strong references to that
 * activity until unbind is called.
 */
public class RentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call.
   */
  private RentInfoActivity target;

  /**
   * This field and the six below each hold a view that carries a click listener. They are kept
   * here rather than read back from the target because two of them, sot_right_lookkefu and
   * ly_toolbar, have no field on the activity.
   */
  private View productDetailCheckboxLayoutView;

  private View productDetailLeaseAgreementView;

  private View productDetailLeaseLayoutView;

  private View cbStartMonthActivityAgreementView;

  private View llStartMonthActivityCbView;

  private View sotRightLookkefuView;

  private View lyToolbarView;

  /**
   * Must run on the main thread, and after the activity's layout is in place so that source can
   * find every id. Any missing view or view of the wrong class makes the lookup throw, and the
   * screen fails to bind.
   */
  @UiThread
  public RentInfoActivity_ViewBinding(final RentInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener, so the view is found once
    // and then cast.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text only names
    // the field in the exception message when the view is absent.
    target.productDetailBanner = Utils.findRequiredViewAsType(source, R.id.product_detail_banner, "field 'productDetailBanner'", BannerLayout.class);
    target.productDetailTitle = Utils.findRequiredViewAsType(source, R.id.product_detail_title, "field 'productDetailTitle'", TextView.class);
    target.productDetailLeaseTypeText = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_type_text, "field 'productDetailLeaseTypeText'", TextView.class);
    target.productDetailLeaseTypeRecy = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_type_recy, "field 'productDetailLeaseTypeRecy'", RecyclerView.class);
    target.productDetailLeaseTypeIndicator1 = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_type_indicator1, "field 'productDetailLeaseTypeIndicator1'", ImageView.class);
    target.productDetailLeaseTypeIndicator2 = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_type_indicator2, "field 'productDetailLeaseTypeIndicator2'", ImageView.class);
    target.productDetailLeaseTypeIndicator3 = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_type_indicator3, "field 'productDetailLeaseTypeIndicator3'", ImageView.class);
    target.productDetailLeaseTypeImg = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_type_img, "field 'productDetailLeaseTypeImg'", ImageView.class);
    target.productDetailLeaseTypeHint = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_type_hint, "field 'productDetailLeaseTypeHint'", TextView.class);
    target.productDetailLeaseTimeTitle = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_time_title, "field 'productDetailLeaseTimeTitle'", TextView.class);
    target.productDetailLeaseTimeRecy = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_time_recy, "field 'productDetailLeaseTimeRecy'", RecyclerView.class);
    target.productDetailBottomText = Utils.findRequiredViewAsType(source, R.id.product_detail_bottom_text, "field 'productDetailBottomText'", TextView.class);
    target.productDetailEndOfDayText = Utils.findRequiredViewAsType(source, R.id.product_detail_end_of_day_text, "field 'productDetailEndOfDayText'", TextView.class);
    target.productDetailAgreementCheckbox = Utils.findRequiredViewAsType(source, R.id.product_detail_agreement_checkbox, "field 'productDetailAgreementCheckbox'", CheckBox.class);
    // Split into findRequiredView and castView because the untyped view is needed again below for
    // the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.product_detail_checkbox_layout, "field 'productDetailCheckboxLayout' and method 'onViewClicked'");
    target.productDetailCheckboxLayout = Utils.castView(view, R.id.product_detail_checkbox_layout, "field 'productDetailCheckboxLayout'", LinearLayout.class);
    productDetailCheckboxLayoutView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread.
    // A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view on this screen ends up in the same activity method, so that method
        // must tell the sources apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_lease_agreement, "field 'productDetailLeaseAgreement' and method 'onViewClicked'");
    target.productDetailLeaseAgreement = Utils.castView(view, R.id.product_detail_lease_agreement, "field 'productDetailLeaseAgreement'", TextView.class);
    productDetailLeaseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.productDetailAgreementLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_agreement_layout, "field 'productDetailAgreementLayout'", LinearLayout.class);
    target.productDetailLeaseText = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_text, "field 'productDetailLeaseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_detail_lease_layout, "field 'productDetailLeaseLayout' and method 'onViewClicked'");
    target.productDetailLeaseLayout = Utils.castView(view, R.id.product_detail_lease_layout, "field 'productDetailLeaseLayout'", LinearLayout.class);
    productDetailLeaseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.productDetailSaleNum = Utils.findRequiredViewAsType(source, R.id.product_detail_sale_num, "field 'productDetailSaleNum'", TextView.class);
    target.productDetailName = Utils.findRequiredViewAsType(source, R.id.product_detail_name, "field 'productDetailName'", TextView.class);
    target.productDetailDescRecy = Utils.findRequiredViewAsType(source, R.id.product_detail_desc_recy, "field 'productDetailDescRecy'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.productDetailLeaseStartMonthList = Utils.findRequiredViewAsType(source, R.id.product_detail_lease_start_month_list, "field 'productDetailLeaseStartMonthList'", RecyclerView.class);
    // The checkbox gets a click listener here as well as the layout at ll_start_month_activity_cb
    // below. A tap on either one reaches onViewClicked, each with its own view.
    view = Utils.findRequiredView(source, R.id.cb_start_month_activity_agreement, "field 'cbStartMonthActivityAgreement' and method 'onViewClicked'");
    target.cbStartMonthActivityAgreement = Utils.castView(view, R.id.cb_start_month_activity_agreement, "field 'cbStartMonthActivityAgreement'", CheckBox.class);
    cbStartMonthActivityAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_month_activity_cb, "field 'llStartMonthActivityCb' and method 'onViewClicked'");
    target.llStartMonthActivityCb = Utils.castView(view, R.id.ll_start_month_activity_cb, "field 'llStartMonthActivityCb'", LinearLayout.class);
    llStartMonthActivityCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llStartMonthActivity = Utils.findRequiredViewAsType(source, R.id.ll_start_month_activity, "field 'llStartMonthActivity'", LinearLayout.class);
    // Only a listener is bound here; the activity has no field for this view, so the stored
    // reference is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.sot_right_lookkefu, "method 'onViewClicked'");
    sotRightLookkefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same as above: this toolbar view is click-only, with no activity field.
    view = Utils.findRequiredView(source, R.id.ly_toolbar, "method 'onViewClicked'");
    lyToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the fields can still be cleared after this.target is
    // set to null.
    RentInfoActivity target = this.target;
    // A second unbind fails at once instead of clearing an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the views be released while the activity object itself may
    // live on. Code in the activity that runs after unbind will see null here.
    target.productDetailBanner = null;
    target.productDetailTitle = null;
    target.productDetailLeaseTypeText = null;
    target.productDetailLeaseTypeRecy = null;
    target.productDetailLeaseTypeIndicator1 = null;
    target.productDetailLeaseTypeIndicator2 = null;
    target.productDetailLeaseTypeIndicator3 = null;
    target.productDetailLeaseTypeImg = null;
    target.productDetailLeaseTypeHint = null;
    target.productDetailLeaseTimeTitle = null;
    target.productDetailLeaseTimeRecy = null;
    target.productDetailBottomText = null;
    target.productDetailEndOfDayText = null;
    target.productDetailAgreementCheckbox = null;
    target.productDetailCheckboxLayout = null;
    target.productDetailLeaseAgreement = null;
    target.productDetailAgreementLayout = null;
    target.productDetailLeaseText = null;
    target.productDetailLeaseLayout = null;
    target.collapsingToolbar = null;
    target.appbarlayout = null;
    target.productDetailSaleNum = null;
    target.productDetailName = null;
    target.productDetailDescRecy = null;
    target.toolbar = null;
    target.productDetailLeaseStartMonthList = null;
    target.cbStartMonthActivityAgreement = null;
    target.llStartMonthActivityCb = null;
    target.rlBottom = null;
    target.llStartMonthActivity = null;

    // Removing each listener stops a late click from calling onViewClicked on an unbound activity.
    // Nulling the stored view then drops this binding's own reference to it.
    productDetailCheckboxLayoutView.setOnClickListener(null);
    productDetailCheckboxLayoutView = null;
    productDetailLeaseAgreementView.setOnClickListener(null);
    productDetailLeaseAgreementView = null;
    productDetailLeaseLayoutView.setOnClickListener(null);
    productDetailLeaseLayoutView = null;
    cbStartMonthActivityAgreementView.setOnClickListener(null);
    cbStartMonthActivityAgreementView = null;
    llStartMonthActivityCbView.setOnClickListener(null);
    llStartMonthActivityCbView = null;
    sotRightLookkefuView.setOnClickListener(null);
    sotRightLookkefuView = null;
    lyToolbarView.setOnClickListener(null);
    lyToolbarView = null;
  }
}
