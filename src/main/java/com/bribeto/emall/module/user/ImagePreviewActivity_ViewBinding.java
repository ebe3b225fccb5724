/*
 * Connects ImagePreviewActivity to its layout by assigning the pager view to the activity's field,
 * and clears that field on unbind.
 */
package com.bribeto.emall.module.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.HackyViewPager;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a HackyViewPager.
    target.imagePreviewViewPager = Utils.findRequiredViewAsType(source, R.id.image_preview_view_pager, "field 'imagePreviewViewPager'", HackyViewPager.class);
  }

  @Override @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // Clearing target first means a second unbind call throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePreviewViewPager = null;
  }
}
