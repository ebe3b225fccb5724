/*
 * Connects a MapLocActivity to its layout. It stores the map view in bmapView and makes clicks on
 * see_map call onViewClicked. The click listener drops repeated taps that arrive in quick
 * succession.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bribeto.emall.R;

public class MapLocActivity_ViewBinding implements Unbinder {
  private MapLocActivity target;

  private View clickView;

  @UiThread
  public MapLocActivity_ViewBinding(final MapLocActivity target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.see_map, "method 'onViewClicked'");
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
    MapLocActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Clearing target first makes any later unbind fail at the check above instead of touching the
    // fields again.
    this.target = null;

    target.bmapView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
