/*
 * Binds the card-detail screen's views into WarrCardInfoActivity and forwards button clicks to it.
 * The constructor fills seven display fields by id. For each of the two buttons it does one
 * lookup, stores the view both as the typed field and as a private reference, and attaches a
 * debounced listener that calls onViewClicked. unbind clears every field and listener once, and a
 * second call throws.
 */
package com.bribeto.emall.module.warr;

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

public class WarrCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, whose null check rejects a repeated call.
   */
  private WarrCardInfoActivity target;

  /**
   * Untyped copies of the two buttons, kept so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewApplyBtu;

  private View viewInfoBtu;

  @UiThread
  public WarrCardInfoActivity_ViewBinding(final WarrCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, and the message names the field.
    target.warrCardInfoType = Utils.findRequiredViewAsType(source, R.id.warr_card_info_type, "field 'warrCardInfoType'", TextView.class);
    target.warrCardInfoRecy = Utils.findRequiredViewAsType(source, R.id.warr_card_info_recy, "field 'warrCardInfoRecy'", RecyclerView.class);
    target.warrCardInfoStatus = Utils.findRequiredViewAsType(source, R.id.warr_card_info_status, "field 'warrCardInfoStatus'", TextView.class);
    target.warrCardInfoSuplusDay = Utils.findRequiredViewAsType(source, R.id.warr_card_info_suplus_day, "field 'warrCardInfoSuplusDay'", TextView.class);
    target.warrCardInfoDay1 = Utils.findRequiredViewAsType(source, R.id.warr_card_info_day1, "field 'warrCardInfoDay1'", TextView.class);
    target.warrCardInfoDay2 = Utils.findRequiredViewAsType(source, R.id.warr_card_info_day2, "field 'warrCardInfoDay2'", TextView.class);
    target.warrCardInfoDay3 = Utils.findRequiredViewAsType(source, R.id.warr_card_info_day3, "field 'warrCardInfoDay3'", TextView.class);
    // One lookup serves both the field and the click binding, and castView then checks that the
    // view really is a Button.
    view = Utils.findRequiredView(source, R.id.warr_card_apply_btu, "field 'warrCardApplyBtu' and method 'onViewClicked'");
    target.warrCardApplyBtu = Utils.castView(view, R.id.warr_card_apply_btu, "field 'warrCardApplyBtu'", Button.class);
    viewApplyBtu = view;
    // Rapid repeated taps are dropped until the previous click has been handled, so a double tap
    // starts a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warr_card_info_btu, "field 'warrCardInfoBtu' and method 'onViewClicked'");
    target.warrCardInfoBtu = Utils.castView(view, R.id.warr_card_info_btu, "field 'warrCardInfoBtu'", Button.class);
    viewInfoBtu = view;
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
    WarrCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warrCardInfoType = null;
    target.warrCardInfoRecy = null;
    target.warrCardInfoStatus = null;
    target.warrCardInfoSuplusDay = null;
    target.warrCardInfoDay1 = null;
    target.warrCardInfoDay2 = null;
    target.warrCardInfoDay3 = null;
    // The buttons are nulled on the activity before their listeners are removed, which works
    // because the private references still hold them.
    target.warrCardApplyBtu = null;
    target.warrCardInfoBtu = null;

    viewApplyBtu.setOnClickListener(null);
    viewApplyBtu = null;
    viewInfoBtu.setOnClickListener(null);
    viewInfoBtu = null;
  }
}
