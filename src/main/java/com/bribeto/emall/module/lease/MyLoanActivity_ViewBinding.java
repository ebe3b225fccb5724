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

/**
 * Binds MyLoanActivity's views and routes every click to its single onViewClicked(View).
 * onViewClicked must tell the sources apart by view id.
 */
public class MyLoanActivity_ViewBinding implements Unbinder {
  private MyLoanActivity target;

  /**
   * Each clickable view is kept here so unbind() can detach its listener. The listeners capture
   * target, so leaving them attached would keep the activity reachable from the views.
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

  /**
   * Must run on the UI thread against the inflated layout that contains every id below.
   */
  @UiThread
  public MyLoanActivity_ViewBinding(final MyLoanActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, 2131363894, "field 'tvMoneyTip'", TextView.class);
    // This view is both stored in a target field and given a click handler, so the same id is used
    // twice.
    view = Utils.findRequiredView(source, 2131364103, "field 'tvWidthDraw' and method 'onViewClicked'");
    target.tvWidthDraw = Utils.castView(view, 2131364103, "field 'tvWidthDraw'", TextView.class);
    widthDrawView = view;
    // DebouncingOnClickListener drops repeat clicks that land before the first one is handled.
    // This stops a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, 2131363871, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, 2131362959, "field 'llMyLoanList' and method 'onViewClicked'");
    target.llMyLoanList = Utils.castView(view, 2131362959, "field 'llMyLoanList'", LinearLayout.class);
    loanListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363986, "field 'tvRepaymentSchedule' and method 'onViewClicked'");
    target.tvRepaymentSchedule = Utils.castView(view, 2131363986, "field 'tvRepaymentSchedule'", TextView.class);
    repaymentScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363957, "field 'tvPaymentHistory' and method 'onViewClicked'");
    target.tvPaymentHistory = Utils.castView(view, 2131363957, "field 'tvPaymentHistory'", TextView.class);
    paymentHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUnSettlement = Utils.findRequiredViewAsType(source, 2131363073, "field 'llUnSettlement'", LinearLayout.class);
    target.tvMyBankNum = Utils.findRequiredViewAsType(source, 2131363905, "field 'tvMyBankNum'", TextView.class);
    view = Utils.findRequiredView(source, 2131362956, "field 'llMyBank' and method 'onViewClicked'");
    target.llMyBank = Utils.castView(view, 2131362956, "field 'llMyBank'", LinearLayout.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, 2131363895, "field 'tvMonthMoney'", TextView.class);
    target.tvLoanNo = Utils.findRequiredViewAsType(source, 2131363883, "field 'tvLoanNo'", TextView.class);
    target.tvLoanMoney = Utils.findRequiredViewAsType(source, 2131363882, "field 'tvLoanMoney'", TextView.class);
    target.tvLoanDate = Utils.findRequiredViewAsType(source, 2131363880, "field 'tvLoanDate'", TextView.class);
    target.tvLoanStatus = Utils.findRequiredViewAsType(source, 2131363885, "field 'tvLoanStatus'", TextView.class);
    view = Utils.findRequiredView(source, 2131363881, "field 'tvLoanHt' and method 'onViewClicked'");
    target.tvLoanHt = Utils.castView(view, 2131363881, "field 'tvLoanHt'", TextView.class);
    loanHtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363884, "field 'tvLoanNowRepayment' and method 'onViewClicked'");
    target.tvLoanNowRepayment = Utils.castView(view, 2131363884, "field 'tvLoanNowRepayment'", TextView.class);
    loanNowRepaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoanNowRepayment = Utils.findRequiredViewAsType(source, 2131362940, "field 'llLoanNowRepayment'", LinearLayout.class);
    target.ivBgLogo = Utils.findRequiredViewAsType(source, 2131362679, "field 'ivBgLogo'", ImageView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, 2131362674, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, 2131363690, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, 2131363711, "field 'tvCardNo'", TextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, 2131362818, "field 'llBank'", LinearLayout.class);
    target.llMyLoan = Utils.findRequiredViewAsType(source, 2131362958, "field 'llMyLoan'", LinearLayout.class);
    // The last two clickable views have no field on target. They are reachable only through
    // firstClickView and secondClickView.
    view = Utils.findRequiredView(source, 2131363848, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
   * Subclasses that override this must call super, or the fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyLoanActivity target = this.target;
    // A second unbind() fails here rather than clearing twice, because target was nulled on the
    // first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the cleanup below, so an exception partway through still marks the bindings as
    // cleared.
    this.target = null;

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

    // Each listener is removed before its reference is dropped. The views themselves stay alive as
    // long as the layout does.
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
