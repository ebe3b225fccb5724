/*
 * Binds MyOrderRentDetailActivity's amount, date, repayment text views and the `llHdStat` block to
 * the views found by id under `source`, and nulls them in `unbind()`. No listeners are set, so
 * clearing the fields is all `unbind()` does. The constructor must run first, and `unbind()` may
 * run only once: a second call throws because `target` is already null.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class MyOrderRentDetailActivity_ViewBinding implements Unbinder {
  private MyOrderRentDetailActivity target;

  @UiThread
  public MyOrderRentDetailActivity_ViewBinding(MyOrderRentDetailActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    target.tvHkStat = Utils.findRequiredViewAsType(source, R.id.tv_hk_stat, "field 'tvHkStat'", TextView.class);
    target.tvHkNum = Utils.findRequiredViewAsType(source, R.id.tv_hk_num, "field 'tvHkNum'", TextView.class);
    target.tvHkDate = Utils.findRequiredViewAsType(source, R.id.tv_hk_date, "field 'tvHkDate'", TextView.class);
    target.tvBj = Utils.findRequiredViewAsType(source, R.id.tv_bj, "field 'tvBj'", TextView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    target.llHdStat = Utils.findRequiredViewAsType(source, R.id.ll_hd_stat, "field 'llHdStat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderRentDetailActivity target = this.target;
    // `this.target` is nulled before the activity's fields, so any repeated call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvPayMoney = null;
    target.tvDate = null;
    target.tvPayDate = null;
    target.tvHkStat = null;
    target.tvHkNum = null;
    target.tvHkDate = null;
    target.tvBj = null;
    target.tvLx = null;
    target.llHdStat = null;
  }
}
