/*
 * Binds StoreIndexActivity's content container from a root view into its field and clears it on
 * unbind. A second unbind throws, because the first one sets the target reference to null.
 */
package com.bribeto.emall.module.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class StoreIndexActivity_ViewBinding implements Unbinder {
  private StoreIndexActivity target;

  @UiThread
  public StoreIndexActivity_ViewBinding(StoreIndexActivity target, View source) {
    this.target = target;

    // Fails with the field name in the message if the layout lacks this FrameLayout or the view
    // has another type.
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContent = null;
  }
}
