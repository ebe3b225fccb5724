/*
 * Binds FaceReadyActivity's single clickable view. The constructor finds
 * tv_right_record_video_look in the source view, keeps it, and attaches a
 * DebouncingOnClickListener that calls onViewClicked. unbind detaches the listener and clears both
 * references, and a second call throws because the target is already null.
 */
package com.bribeto.emall.module.comm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class FaceReadyActivity_ViewBinding implements Unbinder {
  private FaceReadyActivity target;

  /**
   * Kept only so unbind can remove the listener it was given.
   */
  private View clickView;

  @UiThread
  public FaceReadyActivity_ViewBinding(final FaceReadyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_right_record_video_look, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceReadyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
