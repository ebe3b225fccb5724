/*
 * Binds the settlement screen's fifteen views to fields of a SotInvoicingActivity and routes
 * clicks on the two agreement links and the pay button to its onViewClicked. The constructor
 * requires every id to be present in the source view. The three clickable views are also kept here
 * so that unbind can detach their listeners. unbind may run only once; it nulls the activity's
 * bound fields and then this binding's own references.
 */
package com.bribeto.emall.module.ymzc;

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

public class SotInvoicingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private SotInvoicingActivity target;

  /**
   * Kept only so that unbind can remove the listener from this link.
   */
  private View tvZlAgreementView;

  private View tvDqAgreementView;

  private View btnPayView;

  /**
   * Runs on the main thread against a layout that must contain every listed id. A missing view
   * throws and aborts the binding.
   */
  @UiThread
  public SotInvoicingActivity_ViewBinding(final SotInvoicingActivity target, View source) {
    this.target = target;

    View view;
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvDiffDay = Utils.findRequiredViewAsType(source, R.id.tv_diff_day, "field 'tvDiffDay'", TextView.class);
    target.llDifDay = Utils.findRequiredViewAsType(source, R.id.ll_dif_day, "field 'llDifDay'", LinearLayout.class);
    target.tvDiffMoney = Utils.findRequiredViewAsType(source, R.id.tv_diff_money, "field 'tvDiffMoney'", TextView.class);
    target.llDiffMoney = Utils.findRequiredViewAsType(source, R.id.ll_diff_money, "field 'llDiffMoney'", LinearLayout.class);
    target.tvDeditMoney = Utils.findRequiredViewAsType(source, R.id.tv_dedit_money, "field 'tvDeditMoney'", TextView.class);
    target.llDedit = Utils.findRequiredViewAsType(source, R.id.ll_dedit, "field 'llDedit'", LinearLayout.class);
    target.tvDiffMsg = Utils.findRequiredViewAsType(source, R.id.tv_diff_msg, "field 'tvDiffMsg'", TextView.class);
    target.tvDeditMsg = Utils.findRequiredViewAsType(source, R.id.tv_dedit_msg, "field 'tvDeditMsg'", TextView.class);
    // Looked up once as a plain view, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_zl_agreement, "field 'tvZlAgreement' and method 'onViewClicked'");
    target.tvZlAgreement = Utils.castView(view, R.id.tv_zl_agreement, "field 'tvZlAgreement'", TextView.class);
    tvZlAgreementView = view;
    // Debounced, so taps that come before the listener re-enables itself produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dq_agreement, "field 'tvDqAgreement' and method 'onViewClicked'");
    target.tvDqAgreement = Utils.castView(view, R.id.tv_dq_agreement, "field 'tvDqAgreement'", TextView.class);
    tvDqAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    // A tap on the pay button reaches onViewClicked, which starts the cashier with whatever money
    // holds at that moment.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so clearing this.target does not stop the field
    // clearing below.
    SotInvoicingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRentType = null;
    target.tvOrderStatus = null;
    target.tvDiffDay = null;
    target.llDifDay = null;
    target.tvDiffMoney = null;
    target.llDiffMoney = null;
    target.tvDeditMoney = null;
    target.llDedit = null;
    target.tvDiffMsg = null;
    target.tvDeditMsg = null;
    target.tvZlAgreement = null;
    target.tvDqAgreement = null;
    target.tvAllMoney = null;
    target.btnPay = null;
    target.llBottom = null;

    // Detaching the listeners keeps clicks from reaching the activity after its fields have been
    // cleared.
    tvZlAgreementView.setOnClickListener(null);
    tvZlAgreementView = null;
    tvDqAgreementView.setOnClickListener(null);
    tvDqAgreementView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
