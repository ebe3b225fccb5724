/*
 * Connects MyEarningsActivity to its layout. Nine views are looked up by id and stored in the
 * activity's fields. Four text views (rule, withdraw, withdraw detail, balance detail) get
 * debouncing listeners that all call onViewClicked with the clicked view. Those four are kept in
 * fields so that unbind can remove their listeners after clearing the activity's references.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bribeto.emall.R;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  private MyEarningsActivity target;

  /**
   * References to the clickable views, held only so that unbind can clear their listeners.
   */
  private View ruleView;

  private View withdrawView;

  private View withdrawDetailView;

  private View balanceDetailView;

  @UiThread
  public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before that view is stored in its own field.
    View view;
    // Every lookup is required: an absent id or a view of the wrong type makes binding fail with a
    // message naming the field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCommissionTxt = Utils.findRequiredViewAsType(source, R.id.tv_commission_txt, "field 'tvCommissionTxt'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.tvTotalOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_total_order_num, "field 'tvTotalOrderNum'", TextView.class);
    target.tvClinchDealMoney = Utils.findRequiredViewAsType(source, R.id.tv_clinch_deal_money, "field 'tvClinchDealMoney'", TextView.class);
    target.tvSettlementMoney = Utils.findRequiredViewAsType(source, R.id.tv_settlement_money, "field 'tvSettlementMoney'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    ruleView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_detail, "method 'onViewClicked'");
    withdrawDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_detail, "method 'onViewClicked'");
    balanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEarningsActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvMoney = null;
    target.tvCommissionTxt = null;
    target.tabLayout = null;
    target.tvTotalOrderNum = null;
    target.tvClinchDealMoney = null;
    target.tvSettlementMoney = null;
    target.rvList = null;
    target.llTip = null;

    // Detaching the listeners stops a later click from calling onViewClicked on the activity the
    // listeners still hold.
    ruleView.setOnClickListener(null);
    ruleView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    withdrawDetailView.setOnClickListener(null);
    withdrawDetailView = null;
    balanceDetailView.setOnClickListener(null);
    balanceDetailView = null;
  }
}
