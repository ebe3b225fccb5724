/*
 * Binds views of the loan screen layout to fields of a MyLoanActivity and sends clicks on nine
 * views to its single onViewClicked method. The constructor looks up every view under source,
 * assigns it to the target, and keeps each clickable view in its own field. A missing view or one
 * of the wrong type stops binding with an exception from Utils. unbind must run once, after
 * construction, and reverses both steps: it nulls the target's view fields, then detaches
 * listeners and drops the kept views.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

/**
 * Holds the target until unbind, so a null target marks bindings that were already cleared.
 */
public class MyLoanActivity_ViewBinding implements Unbinder {
  private MyLoanActivity target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener; the activity itself
   * has no field for the last two.
   */
  private View widthDrawView;
  private View loanListView;
  private View repaymentScheduleView;
  private View paymentHistoryView;
  private View bankCardView;
  private View loanHtView;
  private View loanNowRepaymentView;
  private View firstClickView;
  private View secondClickView;

  @UiThread
  public MyLoanActivity_ViewBinding(final MyLoanActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it is found as a plain View first, then cast into the
    // typed target field and also stored in this binding.
    View view;
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_width_draw, "field 'tvWidthDraw' and method 'onViewClicked'");
    target.tvWidthDraw = Utils.castView(view, R.id.tv_width_draw, "field 'tvWidthDraw'", TextView.class);
    widthDrawView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst reaches onViewClicked
    // once; the tapped view is passed through, letting onViewClicked tell the sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_loan_list, "field 'llMyLoanList' and method 'onViewClicked'");
    target.llMyLoanList = Utils.castView(view, R.id.ll_my_loan_list, "field 'llMyLoanList'", LinearLayout.class);
    loanListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repayment_schedule, "field 'tvRepaymentSchedule' and method 'onViewClicked'");
    target.tvRepaymentSchedule = Utils.castView(view, R.id.tv_repayment_schedule, "field 'tvRepaymentSchedule'", TextView.class);
    repaymentScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_history, "field 'tvPaymentHistory' and method 'onViewClicked'");
    target.tvPaymentHistory = Utils.castView(view, R.id.tv_payment_history, "field 'tvPaymentHistory'", TextView.class);
    paymentHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this
    // binding.
    target.llUnSettlement = Utils.findRequiredViewAsType(source, R.id.ll_un_settlement, "field 'llUnSettlement'", LinearLayout.class);
    target.tvMyBankNum = Utils.findRequiredViewAsType(source, R.id.tv_my_bank_num, "field 'tvMyBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_bank, "field 'llMyBank' and method 'onViewClicked'");
    target.llMyBank = Utils.castView(view, R.id.ll_my_bank, "field 'llMyBank'", LinearLayout.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvLoanNo = Utils.findRequiredViewAsType(source, R.id.tv_loan_no, "field 'tvLoanNo'", TextView.class);
    target.tvLoanMoney = Utils.findRequiredViewAsType(source, R.id.tv_loan_money, "field 'tvLoanMoney'", TextView.class);
    target.tvLoanDate = Utils.findRequiredViewAsType(source, R.id.tv_loan_date, "field 'tvLoanDate'", TextView.class);
    target.tvLoanStatus = Utils.findRequiredViewAsType(source, R.id.tv_loan_status, "field 'tvLoanStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loan_ht, "field 'tvLoanHt' and method 'onViewClicked'");
    target.tvLoanHt = Utils.castView(view, R.id.tv_loan_ht, "field 'tvLoanHt'", TextView.class);
    loanHtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan_now_repayment, "field 'tvLoanNowRepayment' and method 'onViewClicked'");
    target.tvLoanNowRepayment = Utils.castView(view, R.id.tv_loan_now_repayment, "field 'tvLoanNowRepayment'", TextView.class);
    loanNowRepaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoanNowRepayment = Utils.findRequiredViewAsType(source, R.id.ll_loan_now_repayment, "field 'llLoanNowRepayment'", LinearLayout.class);
    target.ivBgLogo = Utils.findRequiredViewAsType(source, R.id.iv_bg_logo, "field 'ivBgLogo'", ImageView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.llMyLoan = Utils.findRequiredViewAsType(source, R.id.ll_my_loan, "field 'llMyLoan'", LinearLayout.class);
    // Bound by raw resource ID with no target field, so only its click listener ties this view to
    // the activity.
    view = Utils.findRequiredView(source, 2131363848, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as above: only a click listener, stored so unbind can remove it.
    view = Utils.findRequiredView(source, 2131364045, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyLoanActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later call fails fast at the check above.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected once the activity drops them,
    // even if the activity lives on.
    target.tvMoneyTip = null;
    target.tvWidthDraw = null;
    target.tvLabel = null;
    target.llMyLoanList = null;
    target.tvRepaymentSchedule = null;
    target.tvPaymentHistory = null;
    target.llUnSettlement = null;
    target.tvMyBankNum = null;
    target.llMyBank = null;
    target.tvMonthMoney = null;
    target.tvLoanNo = null;
    target.tvLoanMoney = null;
    target.tvLoanDate = null;
    target.tvLoanStatus = null;
    target.tvLoanHt = null;
    target.tvLoanNowRepayment = null;
    target.llLoanNowRepayment = null;
    target.ivBgLogo = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.llBank = null;
    target.llMyLoan = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    widthDrawView.setOnClickListener(null);
    widthDrawView = null;
    loanListView.setOnClickListener(null);
    loanListView = null;
    repaymentScheduleView.setOnClickListener(null);
    repaymentScheduleView = null;
    paymentHistoryView.setOnClickListener(null);
    paymentHistoryView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    loanHtView.setOnClickListener(null);
    loanHtView = null;
    loanNowRepaymentView.setOnClickListener(null);
    loanNowRepaymentView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
