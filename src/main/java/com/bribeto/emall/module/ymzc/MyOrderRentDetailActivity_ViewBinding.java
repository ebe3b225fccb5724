package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the rent detail screen's ten views. None has a listener, so unbind only clears fields.
 */
public class MyOrderRentDetailActivity_ViewBinding implements Unbinder {
  private MyOrderRentDetailActivity target;

  @UiThread
  public MyOrderRentDetailActivity_ViewBinding(MyOrderRentDetailActivity target, View source) {
    this.target = target;

    // Each lookup needs its id present in source with the matching view type, so the layout and
    // the field types must change together.
    target.tvMoney = Utils.findRequiredViewAsType(source, 2131363892, "field 'tvMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, 2131363955, "field 'tvPayMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, 2131363772, "field 'tvDate'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, 2131363954, "field 'tvPayDate'", TextView.class);
    target.tvHkStat = Utils.findRequiredViewAsType(source, 2131363847, "field 'tvHkStat'", TextView.class);
    target.tvHkNum = Utils.findRequiredViewAsType(source, 2131363846, "field 'tvHkNum'", TextView.class);
    target.tvHkDate = Utils.findRequiredViewAsType(source, 2131363845, "field 'tvHkDate'", TextView.class);
    target.tvBj = Utils.findRequiredViewAsType(source, 2131363699, "field 'tvBj'", TextView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, 2131363889, "field 'tvLx'", TextView.class);
    target.llHdStat = Utils.findRequiredViewAsType(source, 2131362914, "field 'llHdStat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderRentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw "Bindings already cleared."
    // rather than run twice.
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
