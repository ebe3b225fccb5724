/*
 * Binds views from an inflated layout into a StoreInfoFragment's fields and sends clicks on the
 * shop-address view and the footer view to its onViewClicked. The constructor looks up each
 * required view by id and attaches debounced click listeners, keeping both clickable views in its
 * own fields. unbind then clears the fragment's fields and detaches both listeners; a second call
 * throws.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class StoreInfoFragment_ViewBinding implements Unbinder {
  private StoreInfoFragment target;

  private View viewBizInfoShopAddr;

  private View viewStoreInfoFooter;

  @UiThread
  public StoreInfoFragment_ViewBinding(final StoreInfoFragment target, View source) {
    this.target = target;

    View view;
    target.bizInfoShopName = Utils.findRequiredViewAsType(source, R.id.biz_info_shop_name, "field 'bizInfoShopName'", TextView.class);
    target.bizInfoShopTime = Utils.findRequiredViewAsType(source, R.id.biz_info_shop_time, "field 'bizInfoShopTime'", TextView.class);
    // A single lookup serves both the field and the click listener, so the same View is cast into
    // bizInfoShopAddr and kept in viewBizInfoShopAddr for unbind.
    view = Utils.findRequiredView(source, R.id.biz_info_shop_addr, "field 'bizInfoShopAddr' and method 'onViewClicked'");
    target.bizInfoShopAddr = Utils.castView(view, R.id.biz_info_shop_addr, "field 'bizInfoShopAddr'", TextView.class);
    viewBizInfoShopAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bizInfoShopIntro = Utils.findRequiredViewAsType(source, R.id.biz_info_shop_intro, "field 'bizInfoShopIntro'", TextView.class);
    // The footer is bound only for its click and is kept here so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.store_info_footer, "method 'onViewClicked'");
    viewStoreInfoFooter = view;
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
    StoreInfoFragment target = this.target;
    // Nulling target before anything else makes a repeated unbind fail with IllegalStateException
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bizInfoShopName = null;
    target.bizInfoShopTime = null;
    target.bizInfoShopAddr = null;
    target.bizInfoShopIntro = null;

    // Clearing the listeners releases the anonymous listeners, which hold the fragment passed to
    // the constructor.
    viewBizInfoShopAddr.setOnClickListener(null);
    viewBizInfoShopAddr = null;
    viewStoreInfoFooter.setOnClickListener(null);
    viewStoreInfoFooter = null;
  }
}
