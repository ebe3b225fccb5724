/*
 * Connects MyOrderDetailActivity's annotated fields to the views of its layout and routes clicks
 * to its onViewClicked. The constructor looks up each view by id, casts it to the field's type,
 * and gives the five clickable views debounced click listeners. unbind later nulls every field and
 * removes those listeners. unbind may run only once per binding, because a second call throws.
 */
package com.bribeto.emall.module.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bribeto.emall.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyOrderDetailActivity target;

  /**
   * Separate references to the clickable views, so unbind can still clear their listeners after
   * the activity's fields have been nulled.
   */
  private View viewIvService;

  private View viewBtnApplyCancelOrder;

  private View viewBtnCancelOrder;

  private View viewBtnGoPay;

  private View viewBtnConfirmReceipt;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_order_status_tip, "field 'tvOrderStatusTip'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.tvDeliveryUser = Utils.findRequiredViewAsType(source, R.id.tv_delivery_user, "field 'tvDeliveryUser'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.rvOrderInfoList = Utils.findRequiredViewAsType(source, R.id.rv_order_info_list, "field 'rvOrderInfoList'", RecyclerView.class);
    target.rvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Clickable views are found first and then cast, so the same view both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", FloatingActionButton.class);
    viewIvService = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", RelativeLayout.class);
    target.tvChangeMoney = Utils.findRequiredViewAsType(source, R.id.tv_change_money, "field 'tvChangeMoney'", TextView.class);
    target.llChangeMoney = Utils.findRequiredViewAsType(source, R.id.ll_change_money, "field 'llChangeMoney'", RelativeLayout.class);
    target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_cancel_order, "field 'btnApplyCancelOrder' and method 'onViewClicked'");
    target.btnApplyCancelOrder = Utils.castView(view, R.id.btn_apply_cancel_order, "field 'btnApplyCancelOrder'", Button.class);
    viewBtnApplyCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onViewClicked'");
    target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
    viewBtnCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btnGoPay' and method 'onViewClicked'");
    target.btnGoPay = Utils.castView(view, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
    viewBtnGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_receipt, "field 'btnConfirmReceipt' and method 'onViewClicked'");
    target.btnConfirmReceipt = Utils.castView(view, R.id.btn_confirm_receipt, "field 'btnConfirmReceipt'", Button.class);
    viewBtnConfirmReceipt = view;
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
    MyOrderDetailActivity target = this.target;
    // Blocks a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatus = null;
    target.tvOrderStatusTip = null;
    target.tvDeliveryType = null;
    target.tvDeliveryUser = null;
    target.tvDeliveryAddress = null;
    target.rvGoods = null;
    target.rvOrderInfoList = null;
    target.rvRecommendGoods = null;
    target.llBottom = null;
    target.ivService = null;
    target.tvFreight = null;
    target.tvCouponMoney = null;
    target.llCoupon = null;
    target.tvChangeMoney = null;
    target.llChangeMoney = null;
    target.tvRealPayment = null;
    target.btnApplyCancelOrder = null;
    target.btnCancelOrder = null;
    target.btnGoPay = null;
    target.btnConfirmReceipt = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    viewIvService.setOnClickListener(null);
    viewIvService = null;
    viewBtnApplyCancelOrder.setOnClickListener(null);
    viewBtnApplyCancelOrder = null;
    viewBtnCancelOrder.setOnClickListener(null);
    viewBtnCancelOrder = null;
    viewBtnGoPay.setOnClickListener(null);
    viewBtnGoPay = null;
    viewBtnConfirmReceipt.setOnClickListener(null);
    viewBtnConfirmReceipt = null;
  }
}
