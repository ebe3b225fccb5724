/*
 * Binds ScanActivity's views through ButterKnife. The constructor looks up the flashlight icon and
 * label into the activity's fields and attaches debounced click listeners to the back, album and
 * flash views, each forwarding to onViewClicked. unbind clears those fields and listeners and may
 * run only once; a second call throws IllegalStateException.
 */
package com.bribeto.emall.module.comm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View uploadIconView;

  private View flashView;

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type; the string names the field in that error.
    target.lightBtn = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'lightBtn'", ImageView.class);
    target.lightTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'lightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadIcon, "method 'onViewClicked'");
    uploadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_view, "method 'onViewClicked'");
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.lightBtn = null;
    target.lightTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    uploadIconView.setOnClickListener(null);
    uploadIconView = null;
    flashView.setOnClickListener(null);
    flashView = null;
  }
}
