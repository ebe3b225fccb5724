/*
 * Binds MaterialCircleFragment's tab row, sliding tab bar and ViewPager from the inflated root,
 * failing with the field's name if one is missing or mistyped. unbind() sets them back to null.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bribeto.emall.R;

public class MaterialCircleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(), which uses null to detect a repeated call.
   */
  private MaterialCircleFragment target;

  @UiThread
  public MaterialCircleFragment_ViewBinding(MaterialCircleFragment target, View source) {
    this.target = target;

    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialCircleFragment target = this.target;
    // Calling unbind() twice fails here; after the first call the three fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.llTab = null;
    target.tabLayout = null;
    target.vp = null;
  }
}
