/*
 * Connects a DoorServiceActivity to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor looks up each view under the source view and stores nine of them in
 * the activity's fields. It attaches a debouncing click listener to nine views, and all of them
 * call the activity's single onViewClicked(View), so that handler has to tell them apart by the
 * view it receives. A private field keeps each clickable view so unbind() can detach its listener
 * later. unbind() clears both the activity's fields and these references, and may run only once
 * per binding.
 */
package com.bribeto.emall.module.door;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bribeto.emall.R;

public class DoorServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private DoorServiceActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; each View field below serves the
   * same purpose.
   */
  private View requestLayoutView;

  private View userIconView;

  private View doorServiceMcfTipView;

  private View doorServiceCancelAndPlayView;

  private View doorServiceFinishAndRecView;

  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  @UiThread
  public DoorServiceActivity_ViewBinding(DoorServiceActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field assignment and a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view is not a MapView. A layout mismatch therefore fails here rather than
    // later on a null field.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmap_view, "field 'bmapView'", MapView.class);
    // The view is found untyped first and cast next, so one lookup serves both the field and the
    // click listener. The description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.request_layout, "field 'requestLayout' and method 'onViewClicked'");
    target.requestLayout = Utils.castView(view, R.id.request_layout, "field 'requestLayout'", LinearLayout.class);
    requestLayoutView = view;
    // DebouncingOnClickListener ignores any click that arrives before the re-enable task posted by
    // the previous debounced click has run, so a rapid double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.redFlag = Utils.findRequiredViewAsType(source, R.id.red_flag, "field 'redFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.doorServiceAddr = Utils.findRequiredViewAsType(source, R.id.door_service_addr, "field 'doorServiceAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.door_service_mcf_tip, "field 'doorServiceMcfTip' and method 'onViewClicked'");
    target.doorServiceMcfTip = Utils.castView(view, R.id.door_service_mcf_tip, "field 'doorServiceMcfTip'", TextView.class);
    doorServiceMcfTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a class argument, so there is no cast check and the field only needs to accept
    // a plain View.
    target.doorServiceResultLayout = Utils.findRequiredView(source, R.id.door_service_result_layout, "field 'doorServiceResultLayout'");
    view = Utils.findRequiredView(source, R.id.door_service_cancel_and_play, "field 'doorServiceCancelAndPlay' and method 'onViewClicked'");
    target.doorServiceCancelAndPlay = Utils.castView(view, R.id.door_service_cancel_and_play, "field 'doorServiceCancelAndPlay'", TextView.class);
    doorServiceCancelAndPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_service_finish_and_rec, "field 'doorServiceFinishAndRec' and method 'onViewClicked'");
    target.doorServiceFinishAndRec = Utils.castView(view, R.id.door_service_finish_and_rec, "field 'doorServiceFinishAndRec'", TextView.class);
    doorServiceFinishAndRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only binding: the view is not stored on the activity, and its listener is the only
    // reason to keep firstClickView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up by a raw numeric resource id instead of an R.id constant. The lookup still throws
    // if the layout has no view with that id.
    view = Utils.findRequiredView(source, 2131362412, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362386, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362941, "method 'onViewClicked'");
    fourthClickView = view;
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
    DoorServiceActivity target = this.target;
    // target is copied into a local before this.target is cleared. The rest of the method can then
    // null the fields while the binding already reads as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree once the bindings
    // are released.
    target.bmapView = null;
    target.requestLayout = null;
    target.redFlag = null;
    target.userIcon = null;
    target.doorServiceAddr = null;
    target.doorServiceMcfTip = null;
    target.doorServiceResultLayout = null;
    target.doorServiceCancelAndPlay = null;
    target.doorServiceFinishAndRec = null;

    // Each anonymous listener captures the activity, so removing it stops the views from
    // dispatching into the activity or keeping it reachable.
    requestLayoutView.setOnClickListener(null);
    requestLayoutView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    doorServiceMcfTipView.setOnClickListener(null);
    doorServiceMcfTipView = null;
    doorServiceCancelAndPlayView.setOnClickListener(null);
    doorServiceCancelAndPlayView = null;
    doorServiceFinishAndRecView.setOnClickListener(null);
    doorServiceFinishAndRecView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
  }
}
