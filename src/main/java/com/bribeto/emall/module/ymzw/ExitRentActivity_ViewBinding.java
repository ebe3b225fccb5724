package com.bribeto.emall.module.ymzw;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ExitRentActivity's fields and routes four clickable views to onViewClicked, which switches
 * on the view id.
 */
public class ExitRentActivity_ViewBinding implements Unbinder {
  private ExitRentActivity target;

  private View exitRentSubmitView;

  private View exitRentPayBtuView;

  private View exitRentFirstClickView;

  private View exitRentSecondClickView;

  @UiThread
  public ExitRentActivity_ViewBinding(final ExitRentActivity target, View source) {
    this.target = target;

    View view;
    target.exitRentOvertimeTip = Utils.findRequiredViewAsType(source, 2131362473, "field 'exitRentOvertimeTip'", TextView.class);
    target.exitRentOvertimeBalance = Utils.findRequiredViewAsType(source, 2131362470, "field 'exitRentOvertimeBalance'", TextView.class);
    target.createYmzcOrderLocAddr = Utils.findRequiredViewAsType(source, 2131362271, "field 'createYmzcOrderLocAddr'", TextView.class);
    target.createYmzcOrderLocName = Utils.findRequiredViewAsType(source, 2131362274, "field 'createYmzcOrderLocName'", TextView.class);
    target.createYmzcOrderLocMobile = Utils.findRequiredViewAsType(source, 2131362273, "field 'createYmzcOrderLocMobile'", TextView.class);
    // Each listener captures target, so the view keeps the activity reachable until unbind clears
    // it.
    view = Utils.findRequiredView(source, 2131362476, "field 'exitRentSubmit' and method 'onViewClicked'");
    target.exitRentSubmit = Utils.castView(view, 2131362476, "field 'exitRentSubmit'", Button.class);
    exitRentSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.exitRentPayBalance = Utils.findRequiredViewAsType(source, 2131362474, "field 'exitRentPayBalance'", TextView.class);
    view = Utils.findRequiredView(source, 2131362475, "field 'exitRentPayBtu' and method 'onViewClicked'");
    target.exitRentPayBtu = Utils.castView(view, 2131362475, "field 'exitRentPayBtu'", TextView.class);
    exitRentPayBtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as plain View because the activity only toggles their visibility.
    target.exitRentGoPay = Utils.findRequiredView(source, 2131362469, "field 'exitRentGoPay'");
    target.exitRentOverTimeLayout = Utils.findRequiredView(source, 2131362471, "field 'exitRentOverTimeLayout'");
    // These two views are bound for clicks only and have no field on the target. The saved
    // references are the only way unbind can reach them.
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
    // Unbinding twice throws. The target is nulled first so this check guards every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their captured target from views that may outlive the activity.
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
