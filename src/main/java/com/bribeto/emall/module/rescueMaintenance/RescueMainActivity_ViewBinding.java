/*
 * Looks up each view that RescueMainActivity declares by resource id inside the given root view,
 * assigns it to the matching field on the activity, and wires twelve of them to the activity's
 * single onViewClick handler through debouncing listeners. The constructor does every lookup at
 * once, so the layout must contain every listed id or construction fails. Each clickable view is
 * also kept in a private field here, because unbind needs it to detach the listener, including for
 * the three views that have no field on the activity. unbind reverses the constructor: it clears
 * the activity's fields, then removes each listener, and it may run only once per instance.
 */
package com.bribeto.emall.module.rescueMaintenance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.recording.AudioLayout;
import com.bribeto.emall.widget.recording.RecordingButton;

public class RescueMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private RescueMainActivity target;

  /**
   * Each of these View fields keeps the exact view that received a click listener, so unbind can
   * reset that listener to null; they stay set from construction until unbind.
   */
  private View recordingBtnView;

  private View llBottomSheetLineView;

  private View tvTipOpenLocationView;

  private View btnReRecView;

  private View btnNextView;

  private View btnRecCancelView;

  private View btnRecPauseView;

  private View btnRecCompleteView;

  private View tvChooseStoreView;

  private View headerView;

  private View orderImgView;

  private View headImgView;

  /**
   * Each required lookup throws an IllegalStateException naming the field when the id is missing
   * from source, and the typed lookups and casts throw when the view has a different class, so a
   * layout mismatch surfaces here rather than later as a null field or a bad cast.
   */
  @UiThread
  public RescueMainActivity_ViewBinding(RescueMainActivity target, View source) {
    this.target = target;

    // The local view is reused for each clickable lookup: it is found first as a plain View, then
    // cast for the field, then stored and given a listener.
    View view;
    target.flMapContent = Utils.findRequiredViewAsType(source, R.id.fl_map_content, "field 'flMapContent'", FrameLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.llRecordingBtn = Utils.findRequiredViewAsType(source, R.id.ll_recording_btn, "field 'llRecordingBtn'", LinearLayout.class);
    // The description names both the field and the click method, so a missing id reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.recording_btn, "field 'recordingBtn' and method 'onViewClick'");
    target.recordingBtn = Utils.castView(view, R.id.recording_btn, "field 'recordingBtn'", RecordingButton.class);
    recordingBtnView = view;
    // Every listener forwards to the same onViewClick with the clicked view, so the activity must
    // tell the twelve sources apart by id; DebouncingOnClickListener collapses rapid repeat clicks
    // into a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_Bottom, "field 'flBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_sheet_line, "field 'llBottomSheetLine' and method 'onViewClick'");
    target.llBottomSheetLine = Utils.castView(view, R.id.ll_bottom_sheet_line, "field 'llBottomSheetLine'", LinearLayout.class);
    llBottomSheetLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // bottomSheetLine is looked up without a type, so the field receives a plain View and no cast
    // can fail for it.
    target.bottomSheetLine = Utils.findRequiredView(source, R.id.view_bottomSheet_line, "field 'bottomSheetLine'");
    target.bottomSheetLineCollapsed = Utils.findRequiredViewAsType(source, R.id.view_bottomSheet_line_collapsed, "field 'bottomSheetLineCollapsed'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip_openLocation, "field 'tvTipOpenLocation' and method 'onViewClick'");
    target.tvTipOpenLocation = Utils.castView(view, R.id.tv_tip_openLocation, "field 'tvTipOpenLocation'", TextView.class);
    tvTipOpenLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rvTagList = Utils.findRequiredViewAsType(source, R.id.rv_tagList, "field 'rvTagList'", RecyclerView.class);
    target.llRecContent = Utils.findRequiredViewAsType(source, R.id.ll_recContent, "field 'llRecContent'", LinearLayout.class);
    target.llOrderContent = Utils.findRequiredViewAsType(source, R.id.ll_orderContent, "field 'llOrderContent'", LinearLayout.class);
    target.llRecNo = Utils.findRequiredViewAsType(source, R.id.ll_recNo, "field 'llRecNo'", LinearLayout.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'audioLayout'", AudioLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reRec, "field 'btnReRec' and method 'onViewClick'");
    target.btnReRec = Utils.castView(view, R.id.btn_reRec, "field 'btnReRec'", Button.class);
    btnReRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recCancel, "field 'btnRecCancel' and method 'onViewClick'");
    target.btnRecCancel = Utils.castView(view, R.id.btn_recCancel, "field 'btnRecCancel'", Button.class);
    btnRecCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recPause, "field 'btnRecPause' and method 'onViewClick'");
    target.btnRecPause = Utils.castView(view, R.id.btn_recPause, "field 'btnRecPause'", Button.class);
    btnRecPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recComplete, "field 'btnRecComplete' and method 'onViewClick'");
    target.btnRecComplete = Utils.castView(view, R.id.btn_recComplete, "field 'btnRecComplete'", Button.class);
    btnRecCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photoList, "field 'rvPhotoList'", RecyclerView.class);
    target.etvRemark = Utils.findRequiredViewAsType(source, R.id.etv_remark, "field 'etvRemark'", EditTextView.class);
    target.ivShopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_shop_avatar, "field 'ivShopAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chooseStore, "field 'tvChooseStore' and method 'onViewClick'");
    target.tvChooseStore = Utils.castView(view, R.id.tv_chooseStore, "field 'tvChooseStore'", TextView.class);
    tvChooseStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    // ll_header, ll_order_img and ll_head_img are bound for clicks only: nothing is assigned on
    // the activity, so headerView, orderImgView and headImgView are the only references kept to
    // them.
    view = Utils.findRequiredView(source, R.id.ll_header, "method 'onViewClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_img, "method 'onViewClick'");
    orderImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_img, "method 'onViewClick'");
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the rest of the method can still
    // clear the activity's fields; a second call finds null and throws, and the same happens on a
    // retry after a failure partway through.
    RescueMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 27 view fields on the activity so it no longer points into the view tree;
    // activity code that reads these fields after unbind sees null.
    target.flMapContent = null;
    target.mapView = null;
    target.coordinator = null;
    target.llRecordingBtn = null;
    target.recordingBtn = null;
    target.flBottom = null;
    target.llBottomSheetLine = null;
    target.bottomSheetLine = null;
    target.bottomSheetLineCollapsed = null;
    target.tvAddress = null;
    target.tvNoAddress = null;
    target.tvTipOpenLocation = null;
    target.rvTagList = null;
    target.llRecContent = null;
    target.llOrderContent = null;
    target.llRecNo = null;
    target.audioLayout = null;
    target.btnReRec = null;
    target.btnNext = null;
    target.btnRecCancel = null;
    target.btnRecPause = null;
    target.btnRecComplete = null;
    target.rvPhotoList = null;
    target.etvRemark = null;
    target.ivShopAvatar = null;
    target.tvChooseStore = null;
    target.tvStoreDistance = null;

    // Each listener captures target, so setting it to null stops the views from holding on to the
    // activity, and a click arriving after unbind can no longer reach onViewClick.
    recordingBtnView.setOnClickListener(null);
    recordingBtnView = null;
    llBottomSheetLineView.setOnClickListener(null);
    llBottomSheetLineView = null;
    tvTipOpenLocationView.setOnClickListener(null);
    tvTipOpenLocationView = null;
    btnReRecView.setOnClickListener(null);
    btnReRecView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnRecCancelView.setOnClickListener(null);
    btnRecCancelView = null;
    btnRecPauseView.setOnClickListener(null);
    btnRecPauseView = null;
    btnRecCompleteView.setOnClickListener(null);
    btnRecCompleteView = null;
    tvChooseStoreView.setOnClickListener(null);
    tvChooseStoreView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    orderImgView.setOnClickListener(null);
    orderImgView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
  }
}
