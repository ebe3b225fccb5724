/*
 * Attaches CommCatchActivity's two view fields and its restart handler to the inflated layout, and
 * removes them again. The constructor assigns the text and scroll fields and wires a debouncing
 * click listener on the restart view to onClick. unbind clears both fields, detaches that listener
 * and throws if called a second time, because target is set to null on the first call.
 */
package com.bribeto.emall.module.comm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class CommCatchActivity_ViewBinding implements Unbinder {
  private CommCatchActivity target;

  private View restartView;

  @UiThread
  public CommCatchActivity_ViewBinding(final CommCatchActivity target, View source) {
    this.target = target;

    View view;
    target.tvErrInfo = Utils.findRequiredViewAsType(source, R.id.tv_err_info, "field 'tvErrInfo'", TextView.class);
    target.scrollError = Utils.findRequiredViewAsType(source, R.id.scroll_error, "field 'scrollError'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_restart, "method 'onClick'");
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommCatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrInfo = null;
    target.scrollError = null;

    restartView.setOnClickListener(null);
    restartView = null;
  }
}
