/*
 * Binds the order-detail fragment's view fields to the views with matching ids under a source
 * view, and routes clicks on four of those views to the fragment's onViewClicked. The constructor
 * does all lookups and listener wiring in one pass, and unbind reverses it. Every lookup is a
 * required one, so ButterKnife throws while binding if an id is missing or the view has the wrong
 * type, with the quoted description naming the field. The four private View fields keep the
 * clickable views after the fragment's own fields are cleared, so that unbind can still remove
 * their listeners. unbind works once per binding; a second call throws because target has already
 * been set to null.
 */
package com.bribeto.emall.module.lease.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class OrderDetailBaseMsgFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here as its "already cleared"
   * marker.
   */
  private OrderDetailBaseMsgFragment target;

  /**
   * Kept apart from the fragment field so unbind can detach this view's click listener after the
   * fragment field has been nulled; the same applies to the three fields below.
   */
  private View delayPayView;

  private View overTimePayView;

  private View payLogLayoutView;

  private View extInfoView;

  /**
   * source must contain every id looked up below; the annotation means this is called on the main
   * thread, where view access is allowed.
   */
  @UiThread
  public OrderDetailBaseMsgFragment_ViewBinding(final OrderDetailBaseMsgFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a typed fragment field and a click listener, because
    // the listener is attached to the untyped View.
    View view;
    target.ymzcOrderInfoDelayTip = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_delay_tip, "field 'ymzcOrderInfoDelayTip'", TextView.class);
    target.ymzcOrderInfoDelayTime = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_delay_time, "field 'ymzcOrderInfoDelayTime'", TextView.class);
    target.ymzcOrderInfoDelayBalance = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_delay_balance, "field 'ymzcOrderInfoDelayBalance'", TextView.class);
    // Found untyped first and cast on the next line; the description names both the field and
    // onViewClicked so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.ymzc_order_info_delay_pay, "field 'ymzcOrderInfoDelayPay' and method 'onViewClicked'");
    target.ymzcOrderInfoDelayPay = Utils.castView(view, R.id.ymzc_order_info_delay_pay, "field 'ymzcOrderInfoDelayPay'", Button.class);
    delayPayView = view;
    // The debouncing listener drops rapid repeat clicks; every wired view calls the same
    // onViewClicked, so the fragment must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ymzcOrderInfoDelayLayout = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_delay_layout, "field 'ymzcOrderInfoDelayLayout'", LinearLayout.class);
    target.ymzcOrderInfoOverTimeTitle = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_over_time_title, "field 'ymzcOrderInfoOverTimeTitle'", TextView.class);
    target.ymzcOrderInfoOverTimeBalance = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_over_time_balance, "field 'ymzcOrderInfoOverTimeBalance'", TextView.class);
    // Same find, cast, store and listen steps as the delay-pay button, for the overtime pay
    // button.
    view = Utils.findRequiredView(source, R.id.ymzc_order_info_over_time_pay, "field 'ymzcOrderInfoOverTimePay' and method 'onViewClicked'");
    target.ymzcOrderInfoOverTimePay = Utils.castView(view, R.id.ymzc_order_info_over_time_pay, "field 'ymzcOrderInfoOverTimePay'", Button.class);
    overTimePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ymzcOrderInfoOverTimeLayout = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_over_time_layout, "field 'ymzcOrderInfoOverTimeLayout'", LinearLayout.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.iv_goods_photo, "field 'ivGoodsPhoto'", ImageView.class);
    target.baseMsgProductName = Utils.findRequiredViewAsType(source, R.id.base_msg_product_name, "field 'baseMsgProductName'", TextView.class);
    target.baseMsgProductAttr = Utils.findRequiredViewAsType(source, R.id.base_msg_product_attr, "field 'baseMsgProductAttr'", TextView.class);
    target.baseMsgProductTime = Utils.findRequiredViewAsType(source, R.id.base_msg_product_time, "field 'baseMsgProductTime'", TextView.class);
    target.tvDepositUnit = Utils.findRequiredViewAsType(source, R.id.tv_deposit_unit, "field 'tvDepositUnit'", TextView.class);
    target.tvDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'tvDepositMoney'", TextView.class);
    target.tvDepositFree = Utils.findRequiredViewAsType(source, R.id.tv_deposit_free, "field 'tvDepositFree'", TextView.class);
    target.tvCurrentRentUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_rent_unit, "field 'tvCurrentRentUnit'", TextView.class);
    target.tvCurrentRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_rent_money, "field 'tvCurrentRentMoney'", TextView.class);
    target.tvExpirationTime = Utils.findRequiredViewAsType(source, R.id.tv_expiration_time, "field 'tvExpirationTime'", TextView.class);
    target.baseMsgPayLog = Utils.findRequiredViewAsType(source, R.id.base_msg_pay_log, "field 'baseMsgPayLog'", RelativeLayout.class);
    target.baseMsgNewestTitle = Utils.findRequiredViewAsType(source, R.id.base_msg_newest_title, "field 'baseMsgNewestTitle'", TextView.class);
    target.baseMsgNewestMoney = Utils.findRequiredViewAsType(source, R.id.base_msg_newest_money, "field 'baseMsgNewestMoney'", TextView.class);
    target.baseMsgNewestTime = Utils.findRequiredViewAsType(source, R.id.base_msg_newest_time, "field 'baseMsgNewestTime'", TextView.class);
    // The pay-log layout is a LinearLayout but is wired for clicks the same way as the two
    // buttons.
    view = Utils.findRequiredView(source, R.id.base_msg_pay_log_layout, "field 'baseMsgPayLogLayout' and method 'onViewClicked'");
    target.baseMsgPayLogLayout = Utils.castView(view, R.id.base_msg_pay_log_layout, "field 'baseMsgPayLogLayout'", LinearLayout.class);
    payLogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseMsgOrderSn = Utils.findRequiredViewAsType(source, R.id.base_msg_order_sn, "field 'baseMsgOrderSn'", TextView.class);
    target.baseMsgCreateTime = Utils.findRequiredViewAsType(source, R.id.base_msg_create_time, "field 'baseMsgCreateTime'", TextView.class);
    target.rlCurrentRentMoney = Utils.findRequiredViewAsType(source, R.id.rl_current_rent_money, "field 'rlCurrentRentMoney'", RelativeLayout.class);
    target.tvTotalRentUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_rent_unit, "field 'tvTotalRentUnit'", TextView.class);
    target.tvTotalRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_rent_money, "field 'tvTotalRentMoney'", TextView.class);
    target.rlTotalRentMoney = Utils.findRequiredViewAsType(source, R.id.rl_total_rent_money, "field 'rlTotalRentMoney'", RelativeLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.baseMsgNewestPayType = Utils.findRequiredViewAsType(source, R.id.base_msg_newest_pay_type, "field 'baseMsgNewestPayType'", TextView.class);
    target.tvLoanNo = Utils.findRequiredViewAsType(source, R.id.tv_loan_no, "field 'tvLoanNo'", TextView.class);
    target.tvLoanStatus = Utils.findRequiredViewAsType(source, R.id.tv_loan_status, "field 'tvLoanStatus'", TextView.class);
    // Last clickable view; its View is kept in extInfoView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_ext_info, "field 'llExtInfo' and method 'onViewClicked'");
    target.llExtInfo = Utils.castView(view, R.id.ll_ext_info, "field 'llExtInfo'", LinearLayout.class);
    extInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMargin = Utils.findRequiredViewAsType(source, R.id.ll_margin, "field 'llMargin'", LinearLayout.class);
  }

  /**
   * Fields are cleared so the fragment holds no references to a destroyed view hierarchy; callers
   * must not touch the bound fields after this runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailBaseMsgFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding is marked used even if a later step throws.
    this.target = null;

    target.ymzcOrderInfoDelayTip = null;
    target.ymzcOrderInfoDelayTime = null;
    target.ymzcOrderInfoDelayBalance = null;
    target.ymzcOrderInfoDelayPay = null;
    target.ymzcOrderInfoDelayLayout = null;
    target.ymzcOrderInfoOverTimeTitle = null;
    target.ymzcOrderInfoOverTimeBalance = null;
    target.ymzcOrderInfoOverTimePay = null;
    target.ymzcOrderInfoOverTimeLayout = null;
    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.ivGoodsPhoto = null;
    target.baseMsgProductName = null;
    target.baseMsgProductAttr = null;
    target.baseMsgProductTime = null;
    target.tvDepositUnit = null;
    target.tvDepositMoney = null;
    target.tvDepositFree = null;
    target.tvCurrentRentUnit = null;
    target.tvCurrentRentMoney = null;
    target.tvExpirationTime = null;
    target.baseMsgPayLog = null;
    target.baseMsgNewestTitle = null;
    target.baseMsgNewestMoney = null;
    target.baseMsgNewestTime = null;
    target.baseMsgPayLogLayout = null;
    target.baseMsgOrderSn = null;
    target.baseMsgCreateTime = null;
    target.rlCurrentRentMoney = null;
    target.tvTotalRentUnit = null;
    target.tvTotalRentMoney = null;
    target.rlTotalRentMoney = null;
    target.llEndTime = null;
    target.baseMsgNewestPayType = null;
    target.tvLoanNo = null;
    target.tvLoanStatus = null;
    target.llExtInfo = null;
    target.llMargin = null;

    // Listeners are removed after the fragment fields are nulled; each anonymous listener holds
    // the fragment, so leaving them on the views would keep it reachable.
    delayPayView.setOnClickListener(null);
    delayPayView = null;
    overTimePayView.setOnClickListener(null);
    overTimePayView = null;
    payLogLayoutView.setOnClickListener(null);
    payLogLayoutView = null;
    extInfoView.setOnClickListener(null);
    extInfoView = null;
  }
}
