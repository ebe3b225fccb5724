/*
 * Binds ShopAddrActivity's map view and routes clicks on the phone and navigate rows to
 * onViewClicked; unbind clears the field and detaches both listeners.
 */
package com.bribeto.emall.module.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bribeto.emall.R;

public class ShopAddrActivity_ViewBinding implements Unbinder {
  private ShopAddrActivity target;

  /**
   * Kept so that unbind can remove the click listeners it attached.
   */
  private View viewShopAddressPhone;

  private View viewShopAddressNavigate;

  @UiThread
  public ShopAddrActivity_ViewBinding(final ShopAddrActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the view is missing or not a MapView.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_address_phone, "method 'onViewClicked'");
    viewShopAddressPhone = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_address_navigate, "method 'onViewClicked'");
    viewShopAddressNavigate = view;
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
    ShopAddrActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;

    viewShopAddressPhone.setOnClickListener(null);
    viewShopAddressPhone = null;
    viewShopAddressNavigate.setOnClickListener(null);
    viewShopAddressNavigate = null;
  }
}
