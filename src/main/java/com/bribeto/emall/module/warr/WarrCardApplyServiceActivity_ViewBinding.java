/*
 * Binds the apply-service screen's views into its activity and sends clicks to it. The constructor
 * looks up four required views by id and casts them into the activity's fields. It then attaches
 * debounced click listeners to the submit button and the address row, and both listeners forward
 * to the activity's single onViewClicked handler. unbind reverses this by clearing the fields and
 * detaching both listeners, and it may run only once per binding.
 */
package com.bribeto.emall.module.warr;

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

public class WarrCardApplyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private WarrCardApplyServiceActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewApplyBtu;

  private View viewAddressCon;

  @UiThread
  public WarrCardApplyServiceActivity_ViewBinding(final WarrCardApplyServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, and the quoted
    // text names the field in that error.
    target.warrCardApplyServiceRecy = Utils.findRequiredViewAsType(source, R.id.warr_card_apply_service_recy, "field 'warrCardApplyServiceRecy'", RecyclerView.class);
    target.warrCardApplyServiceReason = Utils.findRequiredViewAsType(source, R.id.warr_card_apply_service_reason, "field 'warrCardApplyServiceReason'", EditTextView.class);
    target.warrCardApplyServiceMobile = Utils.findRequiredViewAsType(source, R.id.warr_card_apply_service_mobile, "field 'warrCardApplyServiceMobile'", TextView.class);
    target.warrCardApplyServiceAddress = Utils.findRequiredViewAsType(source, R.id.warr_card_apply_service_address, "field 'warrCardApplyServiceAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.warr_card_apply_btu, "method 'onViewClicked'");
    viewApplyBtu = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still pending, so
    // a double tap produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warr_card_apply_service_address_con, "method 'onViewClicked'");
    viewAddressCon = view;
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
    WarrCardApplyServiceActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warrCardApplyServiceRecy = null;
    target.warrCardApplyServiceReason = null;
    target.warrCardApplyServiceMobile = null;
    target.warrCardApplyServiceAddress = null;

    viewApplyBtu.setOnClickListener(null);
    viewApplyBtu = null;
    viewAddressCon.setOnClickListener(null);
    viewAddressCon = null;
  }
}
