/*
 * ButterKnife view binding for ApplyRetreatOrderActivity. The constructor finds the four annotated
 * views in source and assigns them directly into the activity's fields. It then attaches debounced
 * click listeners for the two clickable ids, and both forward to onViewClicked. unbind reverses
 * this by nulling those fields and detaching the listeners, and it can only run once.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class ApplyRetreatOrderActivity_ViewBinding implements Unbinder {
  private ApplyRetreatOrderActivity target;

  /**
   * Kept so unbind can detach its listener without looking the view up again.
   */
  private View selectReasonView;

  private View submitView;

  @UiThread
  public ApplyRetreatOrderActivity_ViewBinding(final ApplyRetreatOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.applyRetreatOrderSelectReason = Utils.findRequiredViewAsType(source, R.id.apply_retreat_order_select_reason, "field 'applyRetreatOrderSelectReason'", TextView.class);
    target.applyRetreatOrderEditReason = Utils.findRequiredViewAsType(source, R.id.apply_retreat_order_edit_reason, "field 'applyRetreatOrderEditReason'", EditTextView.class);
    target.applyRetreatOrderMobile = Utils.findRequiredViewAsType(source, R.id.apply_retreat_order_mobile, "field 'applyRetreatOrderMobile'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // clickable ids.
    view = Utils.findRequiredView(source, 2131361992, "method 'onViewClicked'");
    selectReasonView = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361989, "method 'onViewClicked'");
    submitView = view;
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
    ApplyRetreatOrderActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyRetreatOrderSelectReason = null;
    target.applyRetreatOrderEditReason = null;
    target.applyRetreatOrderMobile = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    selectReasonView.setOnClickListener(null);
    selectReasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
