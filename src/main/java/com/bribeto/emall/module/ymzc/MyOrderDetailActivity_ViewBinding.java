/*
 * Binds MyOrderDetailActivity's view fields to the views found by id under `source`, and sends
 * taps on nine of them to the activity's single `onViewClicked`. The constructor looks up each
 * view, casts it to the field's type and assigns it. For each clickable view, it also keeps the
 * untyped view in a private field of this class. `unbind()` uses those private fields to detach
 * the listeners, and it nulls every bound field on the activity. The constructor must run before
 * `unbind()`, and `unbind()` may run only once: a second call throws because `target` is already
 * null.
 */
package com.bribeto.emall.module.ymzc;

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

import com.bribeto.emall.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in `unbind()`. A null value marks the bindings
   * as cleared, and `unbind()` checks it.
   */
  private MyOrderDetailActivity target;

  /**
   * This field and the eight below it hold the clickable views. They exist only so `unbind()` can
   * remove the listeners. Each is assigned once, when its view gets its listener.
   */
  private View rentListView;

  private View shopCallPhoneView;

  private View shopNavView;

  private View insLinkView;

  private View buyInsView;

  private View aboutAgreementView;

  private View moreView;

  private View payView;

  private View deliveryView;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view. The view is kept untyped so it can take the
    // listener and be stored, while the cast copy goes into the activity field.
    View view;
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llTopDfh = Utils.findRequiredViewAsType(source, R.id.ll_top_dfh, "field 'llTopDfh'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_order_status1, "field 'tvOrderStatus1'", TextView.class);
    target.tvOrderRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_rent_money, "field 'tvOrderRentMoney'", TextView.class);
    target.tvOrderRentPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_rent_pay_time, "field 'tvOrderRentPayTime'", TextView.class);
    target.llTopIng = Utils.findRequiredViewAsType(source, R.id.ll_top_ing, "field 'llTopIng'", LinearLayout.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_update_time, "field 'tvOrderUpdateTime'", TextView.class);
    target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'", TextView.class);
    target.tvOrderGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_money, "field 'tvOrderGoodsMoney'", TextView.class);
    target.tvOrderRentType = Utils.findRequiredViewAsType(source, R.id.tv_order_rent_type, "field 'tvOrderRentType'", TextView.class);
    target.tvOrderRentDate = Utils.findRequiredViewAsType(source, R.id.tv_order_rent_date, "field 'tvOrderRentDate'", TextView.class);
    target.tvOrderRentDeposit = Utils.findRequiredViewAsType(source, R.id.tv_order_rent_deposit, "field 'tvOrderRentDeposit'", TextView.class);
    target.tvOrderRentList = Utils.findRequiredViewAsType(source, R.id.tv_order_rent_list, "field 'tvOrderRentList'", TextView.class);
    // A clickable view is found and cast in two steps, because the untyped `View` is still needed
    // afterwards. The description also names `onViewClicked`, so a failure message mentions the
    // click binding as well.
    view = Utils.findRequiredView(source, R.id.ll_rent_list, "field 'llRentList' and method 'onViewClicked'");
    target.llRentList = Utils.castView(view, R.id.ll_rent_list, "field 'llRentList'", LinearLayout.class);
    rentListView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled. The anonymous class captures `target`, so the view keeps the activity reachable
    // until `unbind()` clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method. The activity has to tell them apart through
        // `v.getId()`.
        target.onViewClicked(v);
      }
    });
    target.tvOrderServiceShopName = Utils.findRequiredViewAsType(source, R.id.tv_order_service_shop_name, "field 'tvOrderServiceShopName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_call_phone, "field 'tvShopCallPhone' and method 'onViewClicked'");
    target.tvShopCallPhone = Utils.castView(view, R.id.tv_shop_call_phone, "field 'tvShopCallPhone'", TextView.class);
    shopCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_nav, "field 'tvShopNav' and method 'onViewClicked'");
    target.tvShopNav = Utils.castView(view, R.id.tv_shop_nav, "field 'tvShopNav'", TextView.class);
    shopNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ins_link, "field 'tvInsLink' and method 'onViewClicked'");
    target.tvInsLink = Utils.castView(view, R.id.tv_ins_link, "field 'tvInsLink'", TextView.class);
    insLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderInsMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_ins_money, "field 'tvOrderInsMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_ins, "field 'btnBuyIns' and method 'onViewClicked'");
    target.btnBuyIns = Utils.castView(view, R.id.btn_buy_ins, "field 'btnBuyIns'", Button.class);
    buyInsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoBuyIns = Utils.findRequiredViewAsType(source, R.id.ll_no_buy_ins, "field 'llNoBuyIns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_about_agreement, "field 'llAboutAgreement' and method 'onViewClicked'");
    target.llAboutAgreement = Utils.castView(view, R.id.ll_about_agreement, "field 'llAboutAgreement'", LinearLayout.class);
    aboutAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIns = Utils.findRequiredViewAsType(source, R.id.ll_ins, "field 'llIns'", LinearLayout.class);
    target.ivMoreMore = Utils.findRequiredViewAsType(source, R.id.iv_more_more, "field 'ivMoreMore'", ImageView.class);
    target.tvShopTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_tip, "field 'tvShopTip'", TextView.class);
    // Last clickable binding. Adding another clickable view means adding a private field here and
    // a matching listener removal in `unbind()`.
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onViewClicked'");
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    deliveryView = view;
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
    // The target is copied to a local and `this.target` is nulled before the fields are cleared.
    // As a result, a repeated call fails at the check above instead of nulling fields again.
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatus = null;
    target.llTopDfh = null;
    target.tvGoodsName = null;
    target.tvOrderStatus1 = null;
    target.tvOrderRentMoney = null;
    target.tvOrderRentPayTime = null;
    target.llTopIng = null;
    target.tvOrderSn = null;
    target.tvOrderUpdateTime = null;
    target.tvOrderGoodsName = null;
    target.tvOrderGoodsMoney = null;
    target.tvOrderRentType = null;
    target.tvOrderRentDate = null;
    target.tvOrderRentDeposit = null;
    target.tvOrderRentList = null;
    target.llRentList = null;
    target.tvOrderServiceShopName = null;
    target.tvShopName = null;
    target.tvShopPhone = null;
    target.tvShopAddress = null;
    target.tvShopCallPhone = null;
    target.tvShopNav = null;
    target.llShopInfo = null;
    target.tvInsLink = null;
    target.tvOrderInsMoney = null;
    target.btnBuyIns = null;
    target.llNoBuyIns = null;
    target.llAboutAgreement = null;
    target.tvMore = null;
    target.llMore = null;
    target.btnPay = null;
    target.llIns = null;
    target.ivMoreMore = null;
    target.tvShopTip = null;
    target.llDelivery = null;

    // Removing the listeners drops the captured reference to the activity that each view holds.
    // The stored views are then released.
    rentListView.setOnClickListener(null);
    rentListView = null;
    shopCallPhoneView.setOnClickListener(null);
    shopCallPhoneView = null;
    shopNavView.setOnClickListener(null);
    shopNavView = null;
    insLinkView.setOnClickListener(null);
    insLinkView = null;
    buyInsView.setOnClickListener(null);
    buyInsView = null;
    aboutAgreementView.setOnClickListener(null);
    aboutAgreementView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    payView.setOnClickListener(null);
    payView = null;
    deliveryView.setOnClickListener(null);
    deliveryView = null;
  }
}
