/*
 * Binds the views of a BaseMsgFragment layout to that fragment's fields and routes its clicks,
 * then undoes both on unbind. The constructor looks up each required view under source by id,
 * casts it where the field needs a type, and stores it on target. Each clickable view is also kept
 * in a field here and gets a DebouncingOnClickListener that forwards to target.onViewClicked.
 * unbind may succeed only once per binding: it nulls every target field, detaches every listener
 * it installed, and throws IllegalStateException if called again.
 */
package com.bribeto.emall.module.ymzw.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.CustomRoundAngleImageView;

public class BaseMsgFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, and that null is the marker for
   * bindings already cleared.
   */
  private BaseMsgFragment target;

  /**
   * This and the following View fields hold each view that gets a click listener, so unbind can
   * detach it later; three of them (viewLocation, viewContact, viewPayLog) have no matching field
   * on target and are reachable only through here.
   */
  private View viewBottomBtuCancel;

  private View viewBottomBtuPay;

  private View viewBottomBtuApplyRetreat;

  private View viewBottomBtuThcode;

  private View viewBottomBtuCancelRetreat;

  private View viewBottomBtuExitRent;

  private View viewBottomBtuMduan;

  private View viewBottomBtuReRent;

  private View viewBottomBtuCancelExitRent;

  private View viewDelayPay;

  private View viewOverTimePay;

  private View viewLocation;

  private View viewContact;

  private View viewPayLog;

  @UiThread
  public BaseMsgFragment_ViewBinding(final BaseMsgFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, between finding it and installing its listener.
    View view;
    // Utils.findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that error, so a layout missing any of
    // these ids fails the whole binding.
    target.createYmzcOrderLocAddr = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_addr, "field 'createYmzcOrderLocAddr'", TextView.class);
    target.createYmzcOrderLocName = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_name, "field 'createYmzcOrderLocName'", TextView.class);
    target.createYmzcOrderLocMobile = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_mobile, "field 'createYmzcOrderLocMobile'", TextView.class);
    target.baseMsgProductPic = Utils.findRequiredViewAsType(source, R.id.base_msg_product_pic, "field 'baseMsgProductPic'", CustomRoundAngleImageView.class);
    target.baseMsgProductName = Utils.findRequiredViewAsType(source, R.id.base_msg_product_name, "field 'baseMsgProductName'", TextView.class);
    target.baseMsgProductAttr = Utils.findRequiredViewAsType(source, R.id.base_msg_product_attr, "field 'baseMsgProductAttr'", TextView.class);
    target.baseMsgProductTime = Utils.findRequiredViewAsType(source, R.id.base_msg_product_time, "field 'baseMsgProductTime'", TextView.class);
    target.baseMsgProductRent = Utils.findRequiredViewAsType(source, R.id.base_msg_product_rent, "field 'baseMsgProductRent'", TextView.class);
    target.baseMsgProductInit = Utils.findRequiredViewAsType(source, R.id.base_msg_product_init, "field 'baseMsgProductInit'", TextView.class);
    target.baseMsgProductInitMoney = Utils.findRequiredViewAsType(source, R.id.base_msg_product_init_money, "field 'baseMsgProductInitMoney'", TextView.class);
    target.baseMsgProductDeposit = Utils.findRequiredViewAsType(source, R.id.base_msg_product_deposit, "field 'baseMsgProductDeposit'", TextView.class);
    target.baseMsgNewestTitle = Utils.findRequiredViewAsType(source, R.id.base_msg_newest_title, "field 'baseMsgNewestTitle'", TextView.class);
    target.baseMsgNewestMoney = Utils.findRequiredViewAsType(source, R.id.base_msg_newest_money, "field 'baseMsgNewestMoney'", TextView.class);
    target.baseMsgNewestTime = Utils.findRequiredViewAsType(source, R.id.base_msg_newest_time, "field 'baseMsgNewestTime'", TextView.class);
    target.baseMsgOrderSn = Utils.findRequiredViewAsType(source, R.id.base_msg_order_sn, "field 'baseMsgOrderSn'", TextView.class);
    target.baseMsgCreateTime = Utils.findRequiredViewAsType(source, R.id.base_msg_create_time, "field 'baseMsgCreateTime'", TextView.class);
    // These three are looked up without a type argument, so they are stored as plain View and no
    // class check happens.
    target.baseMsgProductInitLayout = Utils.findRequiredView(source, R.id.base_msg_product_init_layout, "field 'baseMsgProductInitLayout'");
    target.baseMsgBottomBtuLayout = Utils.findRequiredView(source, R.id.base_msg_bottom_btu_layout, "field 'baseMsgBottomBtuLayout'");
    target.baseMsgPayLogLayout = Utils.findRequiredView(source, R.id.base_msg_pay_log_layout, "field 'baseMsgPayLogLayout'");
    // Clickable pattern: the description names both the field and onViewClicked for the error
    // text, castView checks the view is a Button, the raw view is kept for unbind, and then the
    // listener is installed.
    view = Utils.findRequiredView(source, R.id.base_msg_bottom_btu_cancel, "field 'baseMsgBottomBtuCancel' and method 'onViewClicked'");
    target.baseMsgBottomBtuCancel = Utils.castView(view, R.id.base_msg_bottom_btu_cancel, "field 'baseMsgBottomBtuCancel'", Button.class);
    viewBottomBtuCancel = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled. Every listener here passes the clicked view through, so onViewClicked must tell
    // the buttons apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_msg_bottom_btu_pay, "field 'baseMsgBottomBtuPay' and method 'onViewClicked'");
    target.baseMsgBottomBtuPay = Utils.castView(view, R.id.base_msg_bottom_btu_pay, "field 'baseMsgBottomBtuPay'", Button.class);
    viewBottomBtuPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_msg_bottom_btu_apply_retreat, "field 'baseMsgBottomBtuApplyRetreat' and method 'onViewClicked'");
    target.baseMsgBottomBtuApplyRetreat = Utils.castView(view, R.id.base_msg_bottom_btu_apply_retreat, "field 'baseMsgBottomBtuApplyRetreat'", Button.class);
    viewBottomBtuApplyRetreat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_msg_bottom_btu_thcode, "field 'baseMsgBottomBtuThcode' and method 'onViewClicked'");
    target.baseMsgBottomBtuThcode = Utils.castView(view, R.id.base_msg_bottom_btu_thcode, "field 'baseMsgBottomBtuThcode'", Button.class);
    viewBottomBtuThcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_msg_bottom_btu_cancel_retreat, "field 'baseMsgBottomBtuCancelRetreat' and method 'onViewClicked'");
    target.baseMsgBottomBtuCancelRetreat = Utils.castView(view, R.id.base_msg_bottom_btu_cancel_retreat, "field 'baseMsgBottomBtuCancelRetreat'", Button.class);
    viewBottomBtuCancelRetreat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_msg_bottom_btu_exit_rent, "field 'baseMsgBottomBtuExitRent' and method 'onViewClicked'");
    target.baseMsgBottomBtuExitRent = Utils.castView(view, R.id.base_msg_bottom_btu_exit_rent, "field 'baseMsgBottomBtuExitRent'", Button.class);
    viewBottomBtuExitRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_msg_bottom_btu_mduan, "field 'baseMsgBottomBtuMduan' and method 'onViewClicked'");
    target.baseMsgBottomBtuMduan = Utils.castView(view, R.id.base_msg_bottom_btu_mduan, "field 'baseMsgBottomBtuMduan'", Button.class);
    viewBottomBtuMduan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_msg_bottom_btu_re_rent, "field 'baseMsgBottomBtuReRent' and method 'onViewClicked'");
    target.baseMsgBottomBtuReRent = Utils.castView(view, R.id.base_msg_bottom_btu_re_rent, "field 'baseMsgBottomBtuReRent'", Button.class);
    viewBottomBtuReRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id and target field use the spelling btuCancel and Btucancel while the local field is
    // viewBottomBtuCancelExitRent; any rename must keep the lookup, this field and the unbind
    // lines in step.
    view = Utils.findRequiredView(source, R.id.base_msg_bottom_btuCancel_exit_rent, "field 'baseMsgBottomBtucancelExitRent' and method 'onViewClicked'");
    target.baseMsgBottomBtucancelExitRent = Utils.castView(view, R.id.base_msg_bottom_btuCancel_exit_rent, "field 'baseMsgBottomBtucancelExitRent'", Button.class);
    viewBottomBtuCancelExitRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // End time and delay section views; rlEntTime and ymzcOrderInfoDelayLayout must be
    // LinearLayout instances or the lookup throws.
    target.baseMsgEndTime = Utils.findRequiredViewAsType(source, R.id.base_msg_end_time, "field 'baseMsgEndTime'", TextView.class);
    target.rlEntTime = Utils.findRequiredViewAsType(source, R.id.rl_ent_time, "field 'rlEntTime'", LinearLayout.class);
    target.ymzcOrderInfoDelayLayout = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_delay_layout, "field 'ymzcOrderInfoDelayLayout'", LinearLayout.class);
    target.ymzcOrderInfoDelayBalance = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_delay_balance, "field 'ymzcOrderInfoDelayBalance'", TextView.class);
    target.ymzcOrderInfoDelayTime = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_delay_time, "field 'ymzcOrderInfoDelayTime'", TextView.class);
    // Delay pay button, bound and routed the same way as the bottom buttons.
    view = Utils.findRequiredView(source, R.id.ymzc_order_info_delay_pay, "field 'ymzcOrderInfoDelayPay' and method 'onViewClicked'");
    target.ymzcOrderInfoDelayPay = Utils.castView(view, R.id.ymzc_order_info_delay_pay, "field 'ymzcOrderInfoDelayPay'", Button.class);
    viewDelayPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ymzcOrderInfoDelayTip = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_delay_tip, "field 'ymzcOrderInfoDelayTip'", TextView.class);
    target.ymzcOrderInfoOverTimeTitle = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_over_time_title, "field 'ymzcOrderInfoOverTimeTitle'", TextView.class);
    target.ymzcOrderInfoOverTimeBalance = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_over_time_balance, "field 'ymzcOrderInfoOverTimeBalance'", TextView.class);
    // Over-time pay button, same pattern; its layout is bound just after it.
    view = Utils.findRequiredView(source, R.id.ymzc_order_info_over_time_pay, "field 'ymzcOrderInfoOverTimePay' and method 'onViewClicked'");
    target.ymzcOrderInfoOverTimePay = Utils.castView(view, R.id.ymzc_order_info_over_time_pay, "field 'ymzcOrderInfoOverTimePay'", Button.class);
    viewOverTimePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ymzcOrderInfoOverTimeLayout = Utils.findRequiredViewAsType(source, R.id.ymzc_order_info_over_time_layout, "field 'ymzcOrderInfoOverTimeLayout'", LinearLayout.class);
    // Looked up by the literal numeric id shown rather than an R constant, with no target field;
    // only the click listener is attached, and viewLocation is the sole reference kept.
    view = Utils.findRequiredView(source, 2131362272, "method 'onViewClicked'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Contact view bound only for its click; the description mentions just the method since there
    // is no field to fill.
    view = Utils.findRequiredView(source, R.id.create_ymzc_order_lxr, "method 'onViewClicked'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Pay log text view, click only; its surrounding layout was bound earlier as
    // baseMsgPayLogLayout.
    view = Utils.findRequiredView(source, R.id.base_msg_pay_log_tv, "method 'onViewClicked'");
    viewPayLog = view;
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
    // target is copied to a local and the field cleared before anything else, so a second call
    // fails at the null check instead of touching views again.
    BaseMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the fragment so it no longer holds references to the bound layout.
    target.createYmzcOrderLocAddr = null;
    target.createYmzcOrderLocName = null;
    target.createYmzcOrderLocMobile = null;
    target.baseMsgProductPic = null;
    target.baseMsgProductName = null;
    target.baseMsgProductAttr = null;
    target.baseMsgProductTime = null;
    target.baseMsgProductRent = null;
    target.baseMsgProductInit = null;
    target.baseMsgProductInitMoney = null;
    target.baseMsgProductDeposit = null;
    target.baseMsgNewestTitle = null;
    target.baseMsgNewestMoney = null;
    target.baseMsgNewestTime = null;
    target.baseMsgOrderSn = null;
    target.baseMsgCreateTime = null;
    target.baseMsgProductInitLayout = null;
    target.baseMsgBottomBtuLayout = null;
    target.baseMsgPayLogLayout = null;
    target.baseMsgBottomBtuCancel = null;
    target.baseMsgBottomBtuPay = null;
    target.baseMsgBottomBtuApplyRetreat = null;
    target.baseMsgBottomBtuThcode = null;
    target.baseMsgBottomBtuCancelRetreat = null;
    target.baseMsgBottomBtuExitRent = null;
    target.baseMsgBottomBtuMduan = null;
    target.baseMsgBottomBtuReRent = null;
    target.baseMsgBottomBtucancelExitRent = null;
    target.baseMsgEndTime = null;
    target.rlEntTime = null;
    target.ymzcOrderInfoDelayLayout = null;
    target.ymzcOrderInfoDelayBalance = null;
    target.ymzcOrderInfoDelayTime = null;
    target.ymzcOrderInfoDelayPay = null;
    target.ymzcOrderInfoDelayTip = null;
    target.ymzcOrderInfoOverTimeTitle = null;
    target.ymzcOrderInfoOverTimeBalance = null;
    target.ymzcOrderInfoOverTimePay = null;
    target.ymzcOrderInfoOverTimeLayout = null;

    // Each anonymous listener captures target, so removing it drops the view's reference back to
    // the fragment; the stored views are then nulled as well.
    viewBottomBtuCancel.setOnClickListener(null);
    viewBottomBtuCancel = null;
    viewBottomBtuPay.setOnClickListener(null);
    viewBottomBtuPay = null;
    viewBottomBtuApplyRetreat.setOnClickListener(null);
    viewBottomBtuApplyRetreat = null;
    viewBottomBtuThcode.setOnClickListener(null);
    viewBottomBtuThcode = null;
    viewBottomBtuCancelRetreat.setOnClickListener(null);
    viewBottomBtuCancelRetreat = null;
    viewBottomBtuExitRent.setOnClickListener(null);
    viewBottomBtuExitRent = null;
    viewBottomBtuMduan.setOnClickListener(null);
    viewBottomBtuMduan = null;
    viewBottomBtuReRent.setOnClickListener(null);
    viewBottomBtuReRent = null;
    viewBottomBtuCancelExitRent.setOnClickListener(null);
    viewBottomBtuCancelExitRent = null;
    viewDelayPay.setOnClickListener(null);
    viewDelayPay = null;
    viewOverTimePay.setOnClickListener(null);
    viewOverTimePay = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewPayLog.setOnClickListener(null);
    viewPayLog = null;
  }
}
