/*
 * ButterKnife view binding for CreateYmzcOrderActivity. The constructor looks up each annotated
 * view in source and writes it directly into the activity's package-visible fields, failing at
 * once if an id is missing or has the wrong type. It then attaches click listeners for the three
 * handler ids, all forwarding to onViewClicked. unbind undoes both steps, and only once: it nulls
 * every field it set and detaches the listeners. Afterwards the activity no longer holds the
 * views, and the views no longer hold the activity.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.CustomRoundAngleImageView;

/**
 * An Unbinder whose unbind may be called at most once. A second call throws.
 */
public class CreateYmzcOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used there as the marker that binding is still active.
   */
  private CreateYmzcOrderActivity target;

  /**
   * locMobileView, locMapView and tipMoreView keep the three clickable views so unbind can detach
   * their listeners without looking them up again.
   */
  private View locMobileView;

  private View locMapView;

  private View tipMoreView;

  @UiThread
  public CreateYmzcOrderActivity_ViewBinding(final CreateYmzcOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted string names the field in that error.
    target.createYmzcOrderLocAddr = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_addr, "field 'createYmzcOrderLocAddr'", TextView.class);
    target.createYmzcOrderLocName = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_name, "field 'createYmzcOrderLocName'", TextView.class);
    target.createYmzcOrderLocMobile = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_mobile, "field 'createYmzcOrderLocMobile'", TextView.class);
    target.createYmzcOrderProductPic = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_product_pic, "field 'createYmzcOrderProductPic'", CustomRoundAngleImageView.class);
    target.createYmzcOrderProductName = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_product_name, "field 'createYmzcOrderProductName'", TextView.class);
    target.createYmzcOrderProductAttr = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_product_attr, "field 'createYmzcOrderProductAttr'", TextView.class);
    target.createYmzcOrderProductTime = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_product_time, "field 'createYmzcOrderProductTime'", TextView.class);
    target.createYmzcOrderProductRent = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_product_rent, "field 'createYmzcOrderProductRent'", TextView.class);
    target.createYmzcOrderProductInit = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_product_init, "field 'createYmzcOrderProductInit'", TextView.class);
    target.createYmzcOrderProductDeposit = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_product_deposit, "field 'createYmzcOrderProductDeposit'", TextView.class);
    target.createYmzcOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_total_money, "field 'createYmzcOrderTotalMoney'", TextView.class);
    target.createYmzcOrderInitName = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_init_name, "field 'createYmzcOrderInitName'", TextView.class);
    // The init row is bound as a plain View, so only a presence check is needed here and there is
    // no cast.
    target.createYmzcOrderInitLayout = Utils.findRequiredView(source, R.id.create_ymzc_order_init_layout, "field 'createYmzcOrderInitLayout'");
    target.createYmzcOrderCreditMoney = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_credit_money, "field 'createYmzcOrderCreditMoney'", TextView.class);
    target.createYmzcOrderCreditMoneyLayout = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_credit_money_layout, "field 'createYmzcOrderCreditMoneyLayout'", RelativeLayout.class);
    target.tvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_money, "field 'tvRealPayMoney'", TextView.class);
    // Clicks on this view reach the activity branch that passes the cached store phone to the
    // presenter.
    view = Utils.findRequiredView(source, 2131362272, "method 'onViewClicked'");
    locMobileView = view;
    // DebouncingOnClickListener drops rapid repeat taps. The tip view is also guarded by
    // isDoubleClick in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Forwards to the activity branch that opens MapLocActivity with the cached coordinate and
    // address.
    view = Utils.findRequiredView(source, 2131362275, "method 'onViewClicked'");
    locMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Forwards to the activity branch that loads the "zulintip" tips.
    view = Utils.findRequiredView(source, 2131362276, "method 'onViewClicked'");
    tipMoreView = view;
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
    CreateYmzcOrderActivity target = this.target;
    // target doubles as the bound flag, so a second call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null instead of a view from the
    // old layout.
    target.createYmzcOrderLocAddr = null;
    target.createYmzcOrderLocName = null;
    target.createYmzcOrderLocMobile = null;
    target.createYmzcOrderProductPic = null;
    target.createYmzcOrderProductName = null;
    target.createYmzcOrderProductAttr = null;
    target.createYmzcOrderProductTime = null;
    target.createYmzcOrderProductRent = null;
    target.createYmzcOrderProductInit = null;
    target.createYmzcOrderProductDeposit = null;
    target.createYmzcOrderTotalMoney = null;
    target.createYmzcOrderInitName = null;
    target.createYmzcOrderInitLayout = null;
    target.createYmzcOrderCreditMoney = null;
    target.createYmzcOrderCreditMoneyLayout = null;
    target.tvRealPayMoney = null;

    // Detaching the listeners removes the anonymous listeners' references to the activity, and
    // each view reference is then dropped.
    locMobileView.setOnClickListener(null);
    locMobileView = null;
    locMapView.setOnClickListener(null);
    locMapView = null;
    tipMoreView.setOnClickListener(null);
    tipMoreView = null;
  }
}
