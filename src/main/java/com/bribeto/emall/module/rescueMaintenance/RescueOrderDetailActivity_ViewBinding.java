/*
 * Binds RescueOrderDetailActivity's view fields to an inflated layout, wires its click targets,
 * and undoes both on unbind. The constructor looks up each id under source, casts it to the
 * field's type and stores it on the target. Thirteen views also get a debouncing listener that
 * forwards to the single target.onClick(View), so the activity must tell the views apart by id.
 * This class keeps its own references to those thirteen views so unbind can detach their
 * listeners. Construct it once, on the UI thread, before the activity reads any bound field;
 * unbind may then be called exactly once.
 */
package com.bribeto.emall.module.rescueMaintenance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.recording.AudioLayout;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.BaseRatingBar;

public class RescueOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind detects that null and throws.
   */
  private RescueOrderDetailActivity target;

  /**
   * Each View field below is kept only so unbind can remove the click listener set on it. There is
   * one for each view that gets a listener.
   */
  private View llLocationView;

  private View llBottomSheetLineView;

  private View tvOrderNoCopyView;

  private View tvOrderLinkNoCopyView;

  private View tvEditRemarkView;

  private View btnSubmitCommentView;

  private View btnOrderCancelView;

  private View btnOrderRePayView;

  private View llEditAddressView;

  private View llCallStoreView;

  private View llCallTeachView;

  private View llCallStore1View;

  /**
   * Holds the btnComment view, which has a click handler but no field on the activity, so this is
   * the only reference kept to it.
   */
  private View methodClickView;

  /**
   * The activity's fields must be non-private for the direct assignments below to compile. source
   * is the root that every id is searched under.
   */
  @UiThread
  public RescueOrderDetailActivity_ViewBinding(RescueOrderDetailActivity target, View source) {
    this.target = target;

    // If the id is missing, findRequiredViewAsType throws IllegalStateException with the quoted
    // description in the message. A layout that lacks a view fails here at bind time, not later
    // with a null field.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // Reused as a scratch variable for each view that needs both a field and a listener: it is
    // looked up untyped, cast into the field, saved in its View field, and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onClick'");
    // castView uses a class cast, so a subclass of LinearLayout at this id is accepted. Any other
    // type throws IllegalStateException naming the field.
    target.llLocation = Utils.castView(view, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    // ButterKnife's DebouncingOnClickListener keeps its enabled flag in a static shared by all
    // instances. After one click, further clicks on any bound view are dropped until the main
    // thread runs its re-enable post, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not this.target. Clearing the
        // field in unbind does not release the activity; only removing the listener does.
        target.onClick(v);
      }
    });
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    // Bound with findRequiredView and no cast, so the view at this id may be of any type.
    target.bottomSheetLine = Utils.findRequiredView(source, R.id.bottom_sheet_line, "field 'bottomSheetLine'");
    target.bottomSheetLineCollapsed = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_line_collapsed, "field 'bottomSheetLineCollapsed'", ImageView.class);
    // getLlBottomSheetLineBox is a field of the activity and is assigned like the others, not
    // called.
    target.getLlBottomSheetLineBox = Utils.findRequiredViewAsType(source, R.id.llBottomSheetLineBox, "field 'getLlBottomSheetLineBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llBottomSheetLine, "field 'llBottomSheetLine' and method 'onClick'");
    target.llBottomSheetLine = Utils.castView(view, R.id.llBottomSheetLine, "field 'llBottomSheetLine'", LinearLayout.class);
    llBottomSheetLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWaitingAutoCancelTime = Utils.findRequiredViewAsType(source, R.id.tvWaitingAutoCancelTime, "field 'tvWaitingAutoCancelTime'", TextView.class);
    target.llWaitingAutoCancel = Utils.findRequiredViewAsType(source, R.id.llWaitingAutoCancel, "field 'llWaitingAutoCancel'", LinearLayout.class);
    target.tvEditStoreTip = Utils.findRequiredViewAsType(source, R.id.tvEditStoreTip, "field 'tvEditStoreTip'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.llAddressInfo, "field 'llAddressInfo'", LinearLayout.class);
    // rb_item must be a RadioButton or a subclass of it, or binding fails here.
    target.rbItem = Utils.findRequiredViewAsType(source, R.id.rb_item, "field 'rbItem'", RadioButton.class);
    target.llServiceType = Utils.findRequiredViewAsType(source, R.id.ll_service_type, "field 'llServiceType'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // Both copy views, this one and tv_order_link_no_copy, go to the same onClick as every other
    // clickable view.
    view = Utils.findRequiredView(source, R.id.tv_order_no_copy, "field 'tvOrderNoCopy' and method 'onClick'");
    target.tvOrderNoCopy = Utils.castView(view, R.id.tv_order_no_copy, "field 'tvOrderNoCopy'", TextView.class);
    tvOrderNoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderLinkNo = Utils.findRequiredViewAsType(source, R.id.tv_order_link_no, "field 'tvOrderLinkNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_link_no_copy, "field 'tvOrderLinkNoCopy' and method 'onClick'");
    target.tvOrderLinkNoCopy = Utils.castView(view, R.id.tv_order_link_no_copy, "field 'tvOrderLinkNoCopy'", TextView.class);
    tvOrderLinkNoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLinkOrder = Utils.findRequiredViewAsType(source, R.id.ll_link_order, "field 'llLinkOrder'", LinearLayout.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_order_complete_time, "field 'tvOrderCompleteTime'", TextView.class);
    target.llOrderCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_order_complete_time, "field 'llOrderCompleteTime'", LinearLayout.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.llOrderServiceType = Utils.findRequiredViewAsType(source, R.id.ll_order_service_type, "field 'llOrderServiceType'", LinearLayout.class);
    target.tvOrderServiceType = Utils.findRequiredViewAsType(source, R.id.tv_order_service_type, "field 'tvOrderServiceType'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    // AudioLayout is a widget from this project. The layout must declare that class, or a subclass
    // of it, at audioLayout.
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'audioLayout'", AudioLayout.class);
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
    target.llPhotoInfo = Utils.findRequiredViewAsType(source, R.id.ll_photo_info, "field 'llPhotoInfo'", LinearLayout.class);
    // etvRemark is typed as TextView. Any TextView subclass at this id passes the cast.
    target.etvRemark = Utils.findRequiredViewAsType(source, R.id.etvRemark, "field 'etvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditRemark, "field 'tvEditRemark' and method 'onClick'");
    target.tvEditRemark = Utils.castView(view, R.id.tvEditRemark, "field 'tvEditRemark'", TextView.class);
    tvEditRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOrderRemark = Utils.findRequiredViewAsType(source, R.id.llOrderRemark, "field 'llOrderRemark'", LinearLayout.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.llCancelTip = Utils.findRequiredViewAsType(source, R.id.llCancelTip, "field 'llCancelTip'", LinearLayout.class);
    // The field type is BaseRatingBar, so the layout may use any rating bar that extends it.
    target.sRatingBar = Utils.findRequiredViewAsType(source, R.id.s_rating_bar, "field 'sRatingBar'", BaseRatingBar.class);
    view = Utils.findRequiredView(source, R.id.btnSubmitComment, "field 'btnSubmitComment' and method 'onClick'");
    target.btnSubmitComment = Utils.castView(view, R.id.btnSubmitComment, "field 'btnSubmitComment'", Button.class);
    btnSubmitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCommentInfo = Utils.findRequiredViewAsType(source, R.id.llCommentInfo, "field 'llCommentInfo'", LinearLayout.class);
    target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'llBottomContent'", LinearLayout.class);
    // btnOrderCancel and btnOrderRePay are both bound here whatever the order state is. Showing or
    // hiding them is left to the activity.
    view = Utils.findRequiredView(source, R.id.btnOrderCancel, "field 'btnOrderCancel' and method 'onClick'");
    target.btnOrderCancel = Utils.castView(view, R.id.btnOrderCancel, "field 'btnOrderCancel'", Button.class);
    btnOrderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrderRePay, "field 'btnOrderRePay' and method 'onClick'");
    target.btnOrderRePay = Utils.castView(view, R.id.btnOrderRePay, "field 'btnOrderRePay'", Button.class);
    btnOrderRePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEditAddress, "field 'llEditAddress' and method 'onClick'");
    target.llEditAddress = Utils.castView(view, R.id.llEditAddress, "field 'llEditAddress'", LinearLayout.class);
    llEditAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCallStore, "field 'llCallStore' and method 'onClick'");
    target.llCallStore = Utils.castView(view, R.id.llCallStore, "field 'llCallStore'", LinearLayout.class);
    llCallStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCallTeach, "field 'llCallTeach' and method 'onClick'");
    target.llCallTeach = Utils.castView(view, R.id.llCallTeach, "field 'llCallTeach'", LinearLayout.class);
    llCallTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shadowLayoutBottom = Utils.findRequiredViewAsType(source, R.id.shadowLayoutBottom, "field 'shadowLayoutBottom'", ShadowLayout.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.flBottom, "field 'flBottom'", FrameLayout.class);
    target.llBottomBg = Utils.findRequiredViewAsType(source, R.id.llBottomBg, "field 'llBottomBg'", LinearLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.llOtherCancelTip = Utils.findRequiredViewAsType(source, R.id.llOtherCancelTip, "field 'llOtherCancelTip'", LinearLayout.class);
    target.tvOrderInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_order_info_tip, "field 'tvOrderInfoTip'", TextView.class);
    // llCallStore1 is a second store-call target with its own listener and View field, apart from
    // llCallStore.
    view = Utils.findRequiredView(source, R.id.llCallStore1, "field 'llCallStore1' and method 'onClick'");
    target.llCallStore1 = Utils.castView(view, R.id.llCallStore1, "field 'llCallStore1'", LinearLayout.class);
    llCallStore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEditAddressBox = Utils.findRequiredViewAsType(source, R.id.llEditAddressBox, "field 'llEditAddressBox'", LinearLayout.class);
    target.llCallStoreBox = Utils.findRequiredViewAsType(source, R.id.llCallStoreBox, "field 'llCallStoreBox'", LinearLayout.class);
    target.llCallTeachBox = Utils.findRequiredViewAsType(source, R.id.llCallTeachBox, "field 'llCallTeachBox'", LinearLayout.class);
    // Only a listener is attached here; the description mentions the method alone because
    // btnComment has no matching field.
    view = Utils.findRequiredView(source, R.id.btnComment, "method 'onClick'");
    methodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RescueOrderDetailActivity target = this.target;
    // Calling unbind a second time throws instead of failing later on the already-nulled View
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so an exception further down still leaves the binding
    // marked as spent.
    this.target = null;

    // After this block, every bound field on the activity reads null. Activity code that runs
    // after unbind must not use them.
    target.srl = null;
    target.mapView = null;
    target.llLocation = null;
    target.ivRefresh = null;
    target.bottomSheetLine = null;
    target.bottomSheetLineCollapsed = null;
    target.getLlBottomSheetLineBox = null;
    target.llBottomSheetLine = null;
    target.tvWaitingAutoCancelTime = null;
    target.llWaitingAutoCancel = null;
    target.tvEditStoreTip = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llAddressInfo = null;
    target.rbItem = null;
    target.llServiceType = null;
    target.tvOrderNo = null;
    target.tvOrderNoCopy = null;
    target.tvOrderLinkNo = null;
    target.tvOrderLinkNoCopy = null;
    target.llLinkOrder = null;
    target.tvOrderCreateTime = null;
    target.tvOrderCompleteTime = null;
    target.llOrderCompleteTime = null;
    target.tvOrderAddress = null;
    target.llOrderServiceType = null;
    target.tvOrderServiceType = null;
    target.llOrderInfo = null;
    target.audioLayout = null;
    target.rvPhotoList = null;
    target.llPhotoInfo = null;
    target.etvRemark = null;
    target.tvEditRemark = null;
    target.llOrderRemark = null;
    target.rvGoodsList = null;
    target.llCancelTip = null;
    target.sRatingBar = null;
    target.btnSubmitComment = null;
    target.llCommentInfo = null;
    target.llBottomContent = null;
    target.btnOrderCancel = null;
    target.btnOrderRePay = null;
    target.llEditAddress = null;
    target.llCallStore = null;
    target.llCallTeach = null;
    target.shadowLayoutBottom = null;
    target.flBottom = null;
    target.llBottomBg = null;
    target.coordinator = null;
    target.llOtherCancelTip = null;
    target.tvOrderInfoTip = null;
    target.llCallStore1 = null;
    target.llEditAddressBox = null;
    target.llCallStoreBox = null;
    target.llCallTeachBox = null;

    // Removing each listener drops the captured activity reference that the views would otherwise
    // keep. The View field is then nulled so this binding no longer holds the view.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llBottomSheetLineView.setOnClickListener(null);
    llBottomSheetLineView = null;
    tvOrderNoCopyView.setOnClickListener(null);
    tvOrderNoCopyView = null;
    tvOrderLinkNoCopyView.setOnClickListener(null);
    tvOrderLinkNoCopyView = null;
    tvEditRemarkView.setOnClickListener(null);
    tvEditRemarkView = null;
    btnSubmitCommentView.setOnClickListener(null);
    btnSubmitCommentView = null;
    btnOrderCancelView.setOnClickListener(null);
    btnOrderCancelView = null;
    btnOrderRePayView.setOnClickListener(null);
    btnOrderRePayView = null;
    llEditAddressView.setOnClickListener(null);
    llEditAddressView = null;
    llCallStoreView.setOnClickListener(null);
    llCallStoreView = null;
    llCallTeachView.setOnClickListener(null);
    llCallTeachView = null;
    llCallStore1View.setOnClickListener(null);
    llCallStore1View = null;
    // methodClickView is cleared like the others, even though the activity never had a field for
    // btnComment.
    methodClickView.setOnClickListener(null);
    methodClickView = null;
  }
}
