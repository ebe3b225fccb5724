/*
 * Binds the fragment's annotated view fields to views found in the given root and routes clicks on
 * the to-top button to `onViewClicked`. `unbind` clears those fields and the click listener, and
 * may be called only once.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialCircleHandpickFragment_ViewBinding implements Unbinder {
  private MaterialCircleHandpickFragment fragment;

  /**
   * Kept so `unbind` can remove the click listener it set.
   */
  private View fabClickView;

  @UiThread
  public MaterialCircleHandpickFragment_ViewBinding(final MaterialCircleHandpickFragment target,
      View source) {
    fragment = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.cvTag = Utils.findRequiredViewAsType(source, R.id.cv_tag, "field 'cvTag'", CardView.class);
    target.rvTagList = Utils.findRequiredViewAsType(source, R.id.rv_tag_list, "field 'rvTagList'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Looks up the button once and uses it both for the `fabToTop` field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.fab_to_top, "field 'fabToTop' and method 'onViewClicked'");
    target.fabToTop = Utils.castView(view, R.id.fab_to_top, "field 'fabToTop'", FloatingActionButton.class);
    fabClickView = view;
    // `DebouncingOnClickListener` drops clicks that arrive too close together, then forwards to
    // `onViewClicked`.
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
    MaterialCircleHandpickFragment target = fragment;
    // A second `unbind` throws, because `fragment` was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.srl = null;
    target.scrollView = null;
    target.cvTag = null;
    target.rvTagList = null;
    target.rvList = null;
    target.fabToTop = null;

    // Removing the listener stops it from calling back into the unbound fragment.
    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
