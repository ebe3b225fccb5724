/*
 * Links MyRealInfoActivity to its layout. Six views are looked up by id into the activity's
 * fields, and the btnToCQ button gets a click listener that calls onViewClicked. A missing view or
 * one of the wrong type throws during binding. unbind undoes both steps: it nulls the fields and
 * removes the listener. It throws if called a second time, because target is already null then.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class MyRealInfoActivity_ViewBinding implements Unbinder {
  private MyRealInfoActivity target;

  /**
   * Keeps the btnToCQ view so unbind can still remove its listener after the activity's fields are
   * cleared.
   */
  private View view2131362128;

  @UiThread
  public MyRealInfoActivity_ViewBinding(final MyRealInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tvPhone1, "field 'tvPhone1'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.llNo, "field 'llNo'", LinearLayout.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tvPhone2, "field 'tvPhone2'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvRealId = Utils.findRequiredViewAsType(source, R.id.tvRealId, "field 'tvRealId'", TextView.class);
    target.llOk = Utils.findRequiredViewAsType(source, R.id.llOk, "field 'llOk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnToCQ, "method 'onViewClicked'");
    view2131362128 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRealInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone1 = null;
    target.llNo = null;
    target.tvPhone2 = null;
    target.tvRealName = null;
    target.tvRealId = null;
    target.llOk = null;

    // Removing the listener drops the inner class's reference to the activity.
    view2131362128.setOnClickListener(null);
    view2131362128 = null;
  }
}
