/*
 * Binds the return-rental screen's views into the activity's fields and sends clicks on four views
 * to its onViewClicked. Each required view is found in the source tree, checked against its
 * field's type and assigned. The four clickable views are also kept here so unbind can remove
 * their listeners. unbind nulls every bound field and listener, and a second call throws.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class ExitRentActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind nulls it to mark the bindings as cleared.
   */
  private ExitRentActivity target;

  private View exitRentSubmitView;

  private View exitRentPayBtuView;

  private View exitRentFirstClickView;

  private View exitRentSecondClickView;

  @UiThread
  public ExitRentActivity_ViewBinding(final ExitRentActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one call. A missing id or a wrong type throws, with this
    // field description in the message.
    target.exitRentOvertimeTip = Utils.findRequiredViewAsType(source, R.id.exit_rent_overtime_tip, "field 'exitRentOvertimeTip'", TextView.class);
    target.exitRentOvertimeBalance = Utils.findRequiredViewAsType(source, R.id.exit_rent_overtime_balance, "field 'exitRentOvertimeBalance'", TextView.class);
    target.createYmzcOrderLocAddr = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_addr, "field 'createYmzcOrderLocAddr'", TextView.class);
    target.createYmzcOrderLocName = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_name, "field 'createYmzcOrderLocName'", TextView.class);
    target.createYmzcOrderLocMobile = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_mobile, "field 'createYmzcOrderLocMobile'", TextView.class);
    // This view is both a Button field and a click source, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.exit_rent_submit, "field 'exitRentSubmit' and method 'onViewClicked'");
    target.exitRentSubmit = Utils.castView(view, R.id.exit_rent_submit, "field 'exitRentSubmit'", Button.class);
    exitRentSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only: no listener is set, so nothing is stored here for it.
    target.exitRentPayBalance = Utils.findRequiredViewAsType(source, R.id.exit_rent_pay_balance, "field 'exitRentPayBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_rent_pay_btu, "field 'exitRentPayBtu' and method 'onViewClicked'");
    target.exitRentPayBtu = Utils.castView(view, R.id.exit_rent_pay_btu, "field 'exitRentPayBtu'", TextView.class);
    exitRentPayBtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as plain Views without a cast, because showExitRentMsg only toggles their visibility.
    target.exitRentGoPay = Utils.findRequiredView(source, R.id.exit_rent_go_pay, "field 'exitRentGoPay'");
    target.exitRentOverTimeLayout = Utils.findRequiredView(source, R.id.exit_rent_over_time_layout, "field 'exitRentOverTimeLayout'");
    // Click-only binding with no field. Its id is the first raw id that onViewClicked switches on,
    // so the two must stay equal.
    view = Utils.findRequiredView(source, 2131362272, "method 'onViewClicked'");
    exitRentFirstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362275, "method 'onViewClicked'");
    exitRentSecondClickView = view;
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
    ExitRentActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the old views be collected once the screen is gone.
    target.exitRentOvertimeTip = null;
    target.exitRentOvertimeBalance = null;
    target.createYmzcOrderLocAddr = null;
    target.createYmzcOrderLocName = null;
    target.createYmzcOrderLocMobile = null;
    target.exitRentSubmit = null;
    target.exitRentPayBalance = null;
    target.exitRentPayBtu = null;
    target.exitRentGoPay = null;
    target.exitRentOverTimeLayout = null;

    // The listeners are cleared so the views drop the anonymous listeners, which hold the
    // activity.
    exitRentSubmitView.setOnClickListener(null);
    exitRentSubmitView = null;
    exitRentPayBtuView.setOnClickListener(null);
    exitRentPayBtuView = null;
    exitRentFirstClickView.setOnClickListener(null);
    exitRentFirstClickView = null;
    exitRentSecondClickView.setOnClickListener(null);
    exitRentSecondClickView = null;
  }
}
