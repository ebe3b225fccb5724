/*
 * Connects ServiceSiteActivity's annotated fields and click handler to its layout views. The
 * constructor looks up each bound view in the source view, checking that it exists and has the
 * expected type. It gives the five clickable views debouncing listeners that forward every click
 * to onViewClicked. unbind undoes all of this in reverse, nulling the activity fields and
 * detaching the listeners.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bribeto.emall.R;

public class ServiceSiteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private ServiceSiteActivity target;

  /**
   * This and the four view fields below are kept only so that unbind can detach their click
   * listeners.
   */
  private View tvPhoneView;

  private View btnNavView;

  private View permissionButtonView;

  private View closeButtonView;

  private View shopButtonView;

  @UiThread
  public ServiceSiteActivity_ViewBinding(ServiceSiteActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    // tvPhone is both a bound field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // does not dial twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNav, "field 'btnNav' and method 'onViewClicked'");
    target.btnNav = Utils.castView(view, R.id.btnNav, "field 'btnNav'", Button.class);
    btnNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.llSiteInfo, "field 'llSiteInfo'", LinearLayout.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.ivShopImg, "field 'ivShopImg'", ImageView.class);
    // btnPermission, iv_close and tvEnterShop are click targets only, with no activity field, so
    // they are kept just in this class.
    view = Utils.findRequiredView(source, R.id.btnPermission, "method 'onViewClicked'");
    permissionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnterShop, "method 'onViewClicked'");
    shopButtonView = view;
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
    ServiceSiteActivity target = this.target;
    // Guards against unbinding twice, since every reference below is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvName = null;
    target.tvDistance = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.btnNav = null;
    target.llBottom = null;
    target.llSiteInfo = null;
    target.ivShopImg = null;

    // Removing each listener drops the reference to the activity that the forwarding listener
    // holds.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    btnNavView.setOnClickListener(null);
    btnNavView = null;
    permissionButtonView.setOnClickListener(null);
    permissionButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    shopButtonView.setOnClickListener(null);
    shopButtonView = null;
  }
}
