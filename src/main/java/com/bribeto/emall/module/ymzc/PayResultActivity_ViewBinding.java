/*
 * Links PayResultActivity to its layout. It binds two text views and two buttons by id and sends
 * clicks on both buttons to the same onViewClicked(View), passing the clicked view so the activity
 * can tell the buttons apart by id. Each button is also kept in its own field so unbind can detach
 * its listener. unbind nulls the activity's fields as well, and throws if it is called a second
 * time.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View view2131362132;

  private View view2131362083;

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    // One lookup serves both the btnToOrder field and its click listener; castView checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btnToOrder, "field 'btnToOrder' and method 'onViewClicked'");
    target.btnToOrder = Utils.castView(view, R.id.btnToOrder, "field 'btnToOrder'", Button.class);
    // view2131362132 holds btnToOrder and view2131362083 holds btnBuyIns, for use in unbind.
    view2131362132 = view;
    // Debounced: a click that follows too closely on one just handled is ignored, so two quick
    // taps do not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyIns, "field 'btnBuyIns' and method 'onViewClicked'");
    target.btnBuyIns = Utils.castView(view, R.id.btnBuyIns, "field 'btnBuyIns'", Button.class);
    view2131362083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;
    target.btnToOrder = null;
    target.btnBuyIns = null;

    // Listeners are removed through the kept views because the activity's button fields are
    // already null at this point.
    view2131362132.setOnClickListener(null);
    view2131362132 = null;
    view2131362083.setOnClickListener(null);
    view2131362083 = null;
  }
}
