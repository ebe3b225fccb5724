/*
 * Connects AddAddressActivity's layout to its view fields and sends taps on five views to its
 * single onViewClicked method. The constructor looks up every view in source. It assigns most of
 * them to target fields and keeps the five clickable views in this object's own fields. unbind
 * later clears every target field and uses those kept references to detach the listeners. Each
 * step is meant to run once, in that order, on the UI thread, and a second unbind throws.
 */
package com.bribeto.emall.module.user;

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

import com.baidu.mapapi.map.MapView;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener. btnAddressView and btnAddressListView below
   * exist solely for this, since those two views have no field on the target.
   */
  private View iconClearView;

  private View llGetLocationView;

  private View btnChooseView;

  private View btnAddressView;

  private View btnAddressListView;

  /**
   * Each lookup throws IllegalStateException, quoting the given description, when the id is absent
   * from source. The typed lookups and castView also throw when the view has another class. So a
   * layout missing any of these ids fails here rather than later with a null field.
   */
  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // Reused holder for each view that also needs a click listener, so it can be both cast into a
    // field and remembered for unbind.
    View view;
    target.llPage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_clear, "field 'iconClear' and method 'onViewClicked'");
    target.iconClear = Utils.castView(view, R.id.icon_clear, "field 'iconClear'", ImageView.class);
    iconClearView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding. onViewClicked
    // gets the tapped view so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextView.class);
    target.flMapContent = Utils.findRequiredViewAsType(source, R.id.fl_map_content, "field 'flMapContent'", FrameLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.iconMapCenter = Utils.findRequiredViewAsType(source, R.id.icon_map_center, "field 'iconMapCenter'", ImageView.class);
    // maskView is bound as a plain View, so no cast or class check is done for it.
    target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditTextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextView.class);
    target.llAddressList = Utils.findRequiredViewAsType(source, R.id.ll_address_list, "field 'llAddressList'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvAddressLsit = Utils.findRequiredViewAsType(source, R.id.rv_address_lsit, "field 'rvAddressLsit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_location, "field 'llGetLocation' and method 'onViewClicked'");
    target.llGetLocation = Utils.castView(view, R.id.ll_get_location, "field 'llGetLocation'", LinearLayout.class);
    llGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onViewClicked'");
    target.btnChoose = Utils.castView(view, R.id.btn_choose, "field 'btnChoose'", Button.class);
    btnChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
    target.llCenterInfo = Utils.findRequiredViewAsType(source, R.id.ll_center_info, "field 'llCenterInfo'", FrameLayout.class);
    target.tvCenterInfo = Utils.findRequiredViewAsType(source, R.id.tv_center_info, "field 'tvCenterInfo'", TextView.class);
    // Bound for the click only: the description names just the method, and there is no target
    // field to assign.
    view = Utils.findRequiredView(source, R.id.btn_address, "method 'onViewClicked'");
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_list, "method 'onViewClicked'");
    btnAddressListView = view;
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
    AddAddressActivity target = this.target;
    // Guards a second unbind, since clearing this.target right after makes the next call take this
    // branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPage = null;
    target.llSearch = null;
    target.iconClear = null;
    target.etSearch = null;
    target.flMapContent = null;
    target.mapView = null;
    target.iconMapCenter = null;
    target.maskView = null;
    target.llContent = null;
    target.llAddressInfo = null;
    target.etNo = null;
    target.etUserName = null;
    target.etPhone = null;
    target.llAddressList = null;
    target.srl = null;
    target.rvAddressLsit = null;
    target.llGetLocation = null;
    target.btnChoose = null;
    target.tvAddress = null;
    target.tvAddressInfo = null;
    target.llCenterInfo = null;
    target.tvCenterInfo = null;

    // Listeners are removed through the stored views. The target fields are already null by this
    // point, and the two button-only views never had one.
    iconClearView.setOnClickListener(null);
    iconClearView = null;
    llGetLocationView.setOnClickListener(null);
    llGetLocationView = null;
    btnChooseView.setOnClickListener(null);
    btnChooseView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnAddressListView.setOnClickListener(null);
    btnAddressListView = null;
  }
}
