/*
 * Connects ApplyExitRentActivity's ten annotated view fields and its onViewClicked handler to
 * views found under the given root. Four views (submit, pay button, call and map) get a debouncing
 * click listener that forwards to onViewClicked. Every lookup is required, so a missing id or a
 * wrong view type fails in the constructor. The views with listeners are stored so unbind can drop
 * them; unbind clears everything once and throws IllegalStateException if called again.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class ApplyExitRentActivity_ViewBinding implements Unbinder {
  private ApplyExitRentActivity target;

  /**
   * This and the next three view fields exist only so unbind can remove their click listeners.
   */
  private View viewSubmit;

  private View viewPayBtu;

  private View viewCall;

  private View viewMap;

  @UiThread
  public ApplyExitRentActivity_ViewBinding(final ApplyExitRentActivity target, View source) {
    this.target = target;

    View view;
    target.exitRentOvertimeTip = Utils.findRequiredViewAsType(source, R.id.exit_rent_overtime_tip, "field 'exitRentOvertimeTip'", TextView.class);
    target.createYmzcOrderLocAddr = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_addr, "field 'createYmzcOrderLocAddr'", TextView.class);
    target.createYmzcOrderLocName = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_name, "field 'createYmzcOrderLocName'", TextView.class);
    target.createYmzcOrderLocMobile = Utils.findRequiredViewAsType(source, R.id.create_ymzc_order_loc_mobile, "field 'createYmzcOrderLocMobile'", TextView.class);
    // The submit view serves both as a field and as a click source, so it is looked up once, cast
    // to Button, and then given the listener.
    view = Utils.findRequiredView(source, R.id.exit_rent_submit, "field 'exitRentSubmit' and method 'onViewClicked'");
    target.exitRentSubmit = Utils.castView(view, R.id.exit_rent_submit, "field 'exitRentSubmit'", Button.class);
    viewSubmit = view;
    // Clicks are debounced here and then dispatched by view id inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.exitRentPayBalance = Utils.findRequiredViewAsType(source, R.id.exit_rent_pay_balance, "field 'exitRentPayBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_rent_pay_btu, "field 'exitRentPayBtu' and method 'onViewClicked'");
    target.exitRentPayBtu = Utils.castView(view, R.id.exit_rent_pay_btu, "field 'exitRentPayBtu'", TextView.class);
    viewPayBtu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as plain View, because the activity only toggles the visibility of these two views.
    target.exitRentGoPay = Utils.findRequiredView(source, R.id.exit_rent_go_pay, "field 'exitRentGoPay'");
    target.exitRentOverTimeLayout = Utils.findRequiredView(source, R.id.exit_rent_over_time_layout, "field 'exitRentOverTimeLayout'");
    target.rvChaoshiList = Utils.findRequiredViewAsType(source, R.id.rv_chaoshi_list, "field 'rvChaoshiList'", RecyclerView.class);
    // call and map have no field on the activity; they are bound only so their clicks reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map, "method 'onViewClicked'");
    viewMap = view;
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
    ApplyExitRentActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitRentOvertimeTip = null;
    target.createYmzcOrderLocAddr = null;
    target.createYmzcOrderLocName = null;
    target.createYmzcOrderLocMobile = null;
    target.exitRentSubmit = null;
    target.exitRentPayBalance = null;
    target.exitRentPayBtu = null;
    target.exitRentGoPay = null;
    target.exitRentOverTimeLayout = null;
    target.rvChaoshiList = null;

    // Listeners are removed before the references are nulled, so these views stop calling into the
    // released activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewPayBtu.setOnClickListener(null);
    viewPayBtu = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewMap.setOnClickListener(null);
    viewMap = null;
  }
}
