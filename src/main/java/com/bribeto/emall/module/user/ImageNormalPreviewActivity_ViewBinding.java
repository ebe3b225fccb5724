/*
 * Connects ImageNormalPreviewActivity to its layout by looking up the pager view and assigning it
 * to the activity's field, and releases that reference on unbind.
 */
package com.bribeto.emall.module.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.HackyViewPager;

public class ImageNormalPreviewActivity_ViewBinding implements Unbinder {
  private ImageNormalPreviewActivity target;

  @UiThread
  public ImageNormalPreviewActivity_ViewBinding(ImageNormalPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a HackyViewPager, so a
    // layout mismatch fails at bind time.
    target.imagePreviewViewPager = Utils.findRequiredViewAsType(source, R.id.image_preview_view_pager, "field 'imagePreviewViewPager'", HackyViewPager.class);
  }

  @Override @CallSuper
  public void unbind() {
    ImageNormalPreviewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePreviewViewPager = null;
  }
}
