/*
 * Ties PermissionTipActivity to its layout. tvMsg is looked up and stored, and both the exit and
 * confirm buttons send clicks to onViewClicked through debouncing listeners. unbind clears tvMsg,
 * detaches both listeners and throws if called twice.
 */
package com.bribeto.emall.module.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class PermissionTipActivity_ViewBinding implements Unbinder {
  private PermissionTipActivity target;

  /**
   * Holds the btn_exit view, kept only so unbind can detach its listener.
   */
  private View viewClickView;

  private View confirmClickView;

  @UiThread
  public PermissionTipActivity_ViewBinding(PermissionTipActivity target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    View view;
    // The same local variable is reused for both buttons, so each view is saved to its own field
    // before being overwritten.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmClickView = view;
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
    PermissionTipActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvMsg = null;

    viewClickView.setOnClickListener(null);
    viewClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
