/*
 * Wires a DoorServiceInfoActivity to its layout under the Unbinder contract. The constructor,
 * annotated to run on the UI thread, fills twenty-eight view fields on the activity. It attaches a
 * debouncing listener to seven views, each of which calls the activity's single
 * onViewClicked(View). Four of those clickable views are also stored in activity fields; the other
 * three are reached by raw numeric ids and exist only as click targets. Each clickable view is
 * kept in a private field so unbind() can remove its listener. unbind() nulls all twenty-eight
 * activity fields and throws if called a second time.
 */
package com.bribeto.emall.module.door;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import com.bribeto.emall.R;

public class DoorServiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); unbind() checks it to reject a repeated call.
   */
  private DoorServiceInfoActivity target;

  /**
   * Holds the same view as the activity's doorServiceInfoWaitCall field. It is kept here because
   * unbind() clears the activity fields first and still needs the view afterwards to detach its
   * listener.
   */
  private View doorServiceInfoWaitCallView;

  private View normalRefreshView;

  private View doorServiceInfoPayBtuView;

  private View doorServiceInfoEvaluateLookEvauBtuView;

  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  @UiThread
  public DoorServiceInfoActivity_ViewBinding(DoorServiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field name in the
    // message, when the id is missing from source or the view has another type. A stale layout
    // therefore stops the activity here instead of leaving a null field to fail later.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmap_view, "field 'bmapView'", MapView.class);
    target.redFlag = Utils.findRequiredViewAsType(source, R.id.red_flag, "field 'redFlag'", ImageView.class);
    target.waitTime = Utils.findRequiredViewAsType(source, R.id.wait_time, "field 'waitTime'", TextView.class);
    // No class argument is given, so the view is bound as a plain View with no cast check.
    target.waitWindowInfo = Utils.findRequiredView(source, R.id.wait_window_info, "field 'waitWindowInfo'");
    target.waitHintText = Utils.findRequiredViewAsType(source, R.id.wait_hint_text, "field 'waitHintText'", TextView.class);
    target.doorServiceWaitAddr = Utils.findRequiredViewAsType(source, R.id.door_service_wait_addr, "field 'doorServiceWaitAddr'", TextView.class);
    // One untyped lookup, then castView to TextView, so the same instance goes to the field, the
    // private reference and the listener.
    view = Utils.findRequiredView(source, R.id.door_service_info_wait_call, "field 'doorServiceInfoWaitCall' and method 'onViewClicked'");
    target.doorServiceInfoWaitCall = Utils.castView(view, R.id.door_service_info_wait_call, "field 'doorServiceInfoWaitCall'", TextView.class);
    doorServiceInfoWaitCallView = view;
    // Debounced: a click is dropped if it arrives before the re-enable task posted by an earlier
    // debounced click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.doorServiceInfoWaitLayout = Utils.findRequiredViewAsType(source, R.id.door_service_info_wait_layout, "field 'doorServiceInfoWaitLayout'", LinearLayout.class);
    target.doorServiceInfoCancelTime = Utils.findRequiredViewAsType(source, R.id.door_service_info_cancel_time, "field 'doorServiceInfoCancelTime'", TextView.class);
    target.doorServiceInfoCancelAddr = Utils.findRequiredViewAsType(source, R.id.door_service_info_cancel_addr, "field 'doorServiceInfoCancelAddr'", TextView.class);
    target.doorServiceInfoCancelLayout = Utils.findRequiredViewAsType(source, R.id.door_service_info_cancel_layout, "field 'doorServiceInfoCancelLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.normal_refresh, "field 'normalRefresh' and method 'onViewClicked'");
    // Assigned without castView, so the activity's normalRefresh field must accept a plain View.
    target.normalRefresh = view;
    normalRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.doorServiceInfoOrderTime = Utils.findRequiredViewAsType(source, R.id.door_service_info_order_time, "field 'doorServiceInfoOrderTime'", TextView.class);
    target.doorServiceInfoOrderAddr = Utils.findRequiredViewAsType(source, R.id.door_service_info_order_addr, "field 'doorServiceInfoOrderAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.door_service_info_pay_btu, "field 'doorServiceInfoPayBtu' and method 'onViewClicked'");
    // Cast to Button, so a layout that declares this id as another widget type fails here.
    target.doorServiceInfoPayBtu = Utils.castView(view, R.id.door_service_info_pay_btu, "field 'doorServiceInfoPayBtu'", Button.class);
    doorServiceInfoPayBtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.doorServiceInfoPayLayout = Utils.findRequiredViewAsType(source, R.id.door_service_info_pay_layout, "field 'doorServiceInfoPayLayout'", LinearLayout.class);
    target.doorServiceInfoEvaluateLookReason = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_look_reason, "field 'doorServiceInfoEvaluateLookReason'", TextView.class);
    target.doorServiceInfoEvaluateLookTName = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_look_t_name, "field 'doorServiceInfoEvaluateLookTName'", TextView.class);
    target.doorServiceInfoEvaluateLookOrderTime = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_look_order_time, "field 'doorServiceInfoEvaluateLookOrderTime'", TextView.class);
    target.doorServiceInfoEvaluateLookHelpTime = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_look_help_time, "field 'doorServiceInfoEvaluateLookHelpTime'", TextView.class);
    target.doorServiceInfoEvaluateLookHelpAddr = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_look_help_addr, "field 'doorServiceInfoEvaluateLookHelpAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.door_service_info_evaluate_look_evau_btu, "field 'doorServiceInfoEvaluateLookEvauBtu' and method 'onViewClicked'");
    target.doorServiceInfoEvaluateLookEvauBtu = Utils.castView(view, R.id.door_service_info_evaluate_look_evau_btu, "field 'doorServiceInfoEvaluateLookEvauBtu'", TextView.class);
    doorServiceInfoEvaluateLookEvauBtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // SimpleRatingBar comes from a third-party library, and its type check works the same way as
    // for platform widgets.
    target.doorServiceInfoEvaluateLookEvauRatingBar = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_look_evau_rating_bar, "field 'doorServiceInfoEvaluateLookEvauRatingBar'", SimpleRatingBar.class);
    target.doorServiceInfoEvaluateLookLayout = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_look_layout, "field 'doorServiceInfoEvaluateLookLayout'", LinearLayout.class);
    target.doorServiceInfoEvaluateEvauTName = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_evau_t_name, "field 'doorServiceInfoEvaluateEvauTName'", TextView.class);
    target.doorServiceInfoEvaluateEvauRatingBar = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_evau_rating_bar, "field 'doorServiceInfoEvaluateEvauRatingBar'", SimpleRatingBar.class);
    target.doorServiceInfoEvaluateEvauLayout = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_evau_layout, "field 'doorServiceInfoEvaluateEvauLayout'", LinearLayout.class);
    target.doorServiceInfoEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.door_service_info_evaluate_layout, "field 'doorServiceInfoEvaluateLayout'", LinearLayout.class);
    // A raw numeric id rather than an R.id constant. The view gets a listener but no activity
    // field, so onViewClicked can identify it only through the View argument it receives.
    view = Utils.findRequiredView(source, 2131362386, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only pattern as above; only secondClickView keeps this view, for unbind().
    view = Utils.findRequiredView(source, 2131362395, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362393, "method 'onViewClicked'");
    thirdClickView = view;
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
    DoorServiceInfoActivity target = this.target;
    // A second unbind() finds target null and throws instead of touching references that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any activity code that reads these fields sees null, so view access must
    // not outlive unbind().
    target.bmapView = null;
    target.redFlag = null;
    target.waitTime = null;
    target.waitWindowInfo = null;
    target.waitHintText = null;
    target.doorServiceWaitAddr = null;
    target.doorServiceInfoWaitCall = null;
    target.doorServiceInfoWaitLayout = null;
    target.doorServiceInfoCancelTime = null;
    target.doorServiceInfoCancelAddr = null;
    target.doorServiceInfoCancelLayout = null;
    target.normalRefresh = null;
    target.doorServiceInfoOrderTime = null;
    target.doorServiceInfoOrderAddr = null;
    target.doorServiceInfoPayBtu = null;
    target.doorServiceInfoPayLayout = null;
    target.doorServiceInfoEvaluateLookReason = null;
    target.doorServiceInfoEvaluateLookTName = null;
    target.doorServiceInfoEvaluateLookOrderTime = null;
    target.doorServiceInfoEvaluateLookHelpTime = null;
    target.doorServiceInfoEvaluateLookHelpAddr = null;
    target.doorServiceInfoEvaluateLookEvauBtu = null;
    target.doorServiceInfoEvaluateLookEvauRatingBar = null;
    target.doorServiceInfoEvaluateLookLayout = null;
    target.doorServiceInfoEvaluateEvauTName = null;
    target.doorServiceInfoEvaluateEvauRatingBar = null;
    target.doorServiceInfoEvaluateEvauLayout = null;
    target.doorServiceInfoEvaluateLayout = null;

    // Each listener is removed from the view itself and the private reference is then dropped,
    // undoing each pair the constructor set up.
    doorServiceInfoWaitCallView.setOnClickListener(null);
    doorServiceInfoWaitCallView = null;
    normalRefreshView.setOnClickListener(null);
    normalRefreshView = null;
    doorServiceInfoPayBtuView.setOnClickListener(null);
    doorServiceInfoPayBtuView = null;
    doorServiceInfoEvaluateLookEvauBtuView.setOnClickListener(null);
    doorServiceInfoEvaluateLookEvauBtuView = null;
    // The three click-only views have no activity field to clear, so this is their only cleanup.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
