/*
 * Links ReadArgumentActivity to its layout. It looks up the tab layout, view pager, recycler view
 * and countdown text by id and stores them in the activity's fields; a missing view, or one of
 * another type, throws during binding. unbind nulls those fields and clears target, so a second
 * call throws IllegalStateException.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bribeto.emall.R;

public class ReadArgumentActivity_ViewBinding implements Unbinder {
  private ReadArgumentActivity target;

  @UiThread
  public ReadArgumentActivity_ViewBinding(ReadArgumentActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // cuntDown is the label that showCountdown updates and that onCountdownFinished hides.
    target.cuntDown = Utils.findRequiredViewAsType(source, R.id.cuntDown, "field 'cuntDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadArgumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.recyclerView = null;
    target.cuntDown = null;
  }
}
