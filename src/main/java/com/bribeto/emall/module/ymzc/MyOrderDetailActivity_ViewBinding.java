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

/**
 * Binds the order detail screen's views into the activity's fields and routes nine clickable views
 * to the activity's single onViewClicked. Every bound id must exist in the layout passed as
 * source.
 */
public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  private MyOrderDetailActivity target;

  /**
   * Clickable views are also kept here, so unbind can detach their listeners after the activity's
   * own fields have been cleared.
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

  /**
   * Must run on the UI thread. Each lookup fails if its id is absent from source or the view has
   * another type, so the layout and these fields must change together.
   */
  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, 2131363944, "field 'tvOrderStatus'", TextView.class);
    target.llTopDfh = Utils.findRequiredViewAsType(source, 2131363064, "field 'llTopDfh'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, 2131363833, "field 'tvGoodsName'", TextView.class);
    target.tvOrderStatus1 = Utils.findRequiredViewAsType(source, 2131363945, "field 'tvOrderStatus1'", TextView.class);
    target.tvOrderRentMoney = Utils.findRequiredViewAsType(source, 2131363936, "field 'tvOrderRentMoney'", TextView.class);
    target.tvOrderRentPayTime = Utils.findRequiredViewAsType(source, 2131363937, "field 'tvOrderRentPayTime'", TextView.class);
    target.llTopIng = Utils.findRequiredViewAsType(source, 2131363065, "field 'llTopIng'", LinearLayout.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, 2131363941, "field 'tvOrderSn'", TextView.class);
    target.tvOrderUpdateTime = Utils.findRequiredViewAsType(source, 2131363949, "field 'tvOrderUpdateTime'", TextView.class);
    target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, 2131363924, "field 'tvOrderGoodsName'", TextView.class);
    target.tvOrderGoodsMoney = Utils.findRequiredViewAsType(source, 2131363923, "field 'tvOrderGoodsMoney'", TextView.class);
    target.tvOrderRentType = Utils.findRequiredViewAsType(source, 2131363938, "field 'tvOrderRentType'", TextView.class);
    target.tvOrderRentDate = Utils.findRequiredViewAsType(source, 2131363933, "field 'tvOrderRentDate'", TextView.class);
    target.tvOrderRentDeposit = Utils.findRequiredViewAsType(source, 2131363934, "field 'tvOrderRentDeposit'", TextView.class);
    target.tvOrderRentList = Utils.findRequiredViewAsType(source, 2131363935, "field 'tvOrderRentList'", TextView.class);
    // Clickable views are looked up with findRequiredView first, so the same view object serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, 2131363014, "field 'llRentList' and method 'onViewClicked'");
    target.llRentList = Utils.castView(view, 2131363014, "field 'llRentList'", LinearLayout.class);
    rentListView = view;
    // DebouncingOnClickListener ignores clicks that follow another one before it is re-enabled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener holds the constructor's target, not this.target, so it keeps a reference to
        // the activity until unbind removes it. All nine listeners call the same method, and the
        // activity tells them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.tvOrderServiceShopName = Utils.findRequiredViewAsType(source, 2131363939, "field 'tvOrderServiceShopName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, 2131364014, "field 'tvShopName'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, 2131364017, "field 'tvShopPhone'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, 2131364004, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, 2131364007, "field 'tvShopCallPhone' and method 'onViewClicked'");
    target.tvShopCallPhone = Utils.castView(view, 2131364007, "field 'tvShopCallPhone'", TextView.class);
    shopCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131364015, "field 'tvShopNav' and method 'onViewClicked'");
    target.tvShopNav = Utils.castView(view, 2131364015, "field 'tvShopNav'", TextView.class);
    shopNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShopInfo = Utils.findRequiredViewAsType(source, 2131363037, "field 'llShopInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131363854, "field 'tvInsLink' and method 'onViewClicked'");
    target.tvInsLink = Utils.castView(view, 2131363854, "field 'tvInsLink'", TextView.class);
    insLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderInsMoney = Utils.findRequiredViewAsType(source, 2131363928, "field 'tvOrderInsMoney'", TextView.class);
    view = Utils.findRequiredView(source, 2131362083, "field 'btnBuyIns' and method 'onViewClicked'");
    target.btnBuyIns = Utils.castView(view, 2131362083, "field 'btnBuyIns'", Button.class);
    buyInsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoBuyIns = Utils.findRequiredViewAsType(source, 2131362968, "field 'llNoBuyIns'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131362804, "field 'llAboutAgreement' and method 'onViewClicked'");
    target.llAboutAgreement = Utils.castView(view, 2131362804, "field 'llAboutAgreement'", LinearLayout.class);
    aboutAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, 2131363897, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, 2131362952, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, 2131362952, "field 'llMore'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362112, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, 2131362112, "field 'btnPay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIns = Utils.findRequiredViewAsType(source, 2131362921, "field 'llIns'", LinearLayout.class);
    target.ivMoreMore = Utils.findRequiredViewAsType(source, 2131362724, "field 'ivMoreMore'", ImageView.class);
    target.tvShopTip = Utils.findRequiredViewAsType(source, 2131364021, "field 'tvShopTip'", TextView.class);
    view = Utils.findRequiredView(source, 2131362876, "field 'llDelivery' and method 'onViewClicked'");
    target.llDelivery = Utils.castView(view, 2131362876, "field 'llDelivery'", LinearLayout.class);
    deliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call once, on the UI thread. A second call throws IllegalStateException because target is
   * already null. Subclasses must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above instead of running
    // twice.
    this.target = null;

    // After this the activity's view fields are null, and code that uses them must expect that.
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

    // Each listener captures the activity, so it is removed from its view to break the
    // view-to-activity reference.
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
