/*
 * Connects CashierActivity's annotated view fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each id in the source view, assigns the matching field, and
 * attaches a debouncing listener that forwards taps on five views to onViewClicked. unbind
 * reverses this in one pass, clearing the fields and detaching every listener, and refuses a
 * second call.
 */
package com.bribeto.emall.module.comm;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners even after the
   * activity's fields are cleared.
   */
  private View payOrderBtuView;

  private View llInsAgreeView;

  private View wxPayLayoutView;

  private View aliPayLayoutView;

  private View insDetailView;

  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout, so
    // the layout and the annotated fields must stay in step.
    target.payOrderSn = Utils.findRequiredViewAsType(source, R.id.pay_order_sn, "field 'payOrderSn'", TextView.class);
    target.payOrderLabel = Utils.findRequiredViewAsType(source, R.id.pay_order_label, "field 'payOrderLabel'", TextView.class);
    target.payOrderMoney = Utils.findRequiredViewAsType(source, R.id.pay_order_money, "field 'payOrderMoney'", TextView.class);
    target.payWxPayCheckBox = Utils.findRequiredViewAsType(source, R.id.pay_wx_pay_check_box, "field 'payWxPayCheckBox'", CheckBox.class);
    target.payAliPayCheckBox = Utils.findRequiredViewAsType(source, R.id.pay_ali_pay_check_box, "field 'payAliPayCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay_order_btu, "field 'payOrderBtu' and method 'onViewClicked'");
    target.payOrderBtu = Utils.castView(view, R.id.pay_order_btu, "field 'payOrderBtu'", Button.class);
    payOrderBtuView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked, on top of
    // the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbIns = Utils.findRequiredViewAsType(source, R.id.cb_ins, "field 'cbIns'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_ins_agree, "field 'llInsAgree' and method 'onViewClicked'");
    target.llInsAgree = Utils.castView(view, R.id.ll_ins_agree, "field 'llInsAgree'", LinearLayout.class);
    llInsAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wallet rows and the detail link have no field in the activity and get only a listener.
    view = Utils.findRequiredView(source, R.id.pay_wx_pay_layout, "method 'onViewClicked'");
    wxPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ali_pay_layout, "method 'onViewClicked'");
    aliPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ins_detail, "method 'onViewClicked'");
    insDetailView = view;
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
    CashierActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payOrderSn = null;
    target.payOrderLabel = null;
    target.payOrderMoney = null;
    target.payWxPayCheckBox = null;
    target.payAliPayCheckBox = null;
    target.payOrderBtu = null;
    target.cbIns = null;
    target.llInsAgree = null;

    // The listeners are detached so that the views no longer reach the activity through the
    // anonymous listeners.
    payOrderBtuView.setOnClickListener(null);
    payOrderBtuView = null;
    llInsAgreeView.setOnClickListener(null);
    llInsAgreeView = null;
    wxPayLayoutView.setOnClickListener(null);
    wxPayLayoutView = null;
    aliPayLayoutView.setOnClickListener(null);
    aliPayLayoutView = null;
    insDetailView.setOnClickListener(null);
    insDetailView = null;
  }
}
