/*
 * Binds an ActiveFragment's views from a source view and wires its two clickable views, then
 * undoes all of it in unbind. The constructor looks up each required view by id, stores it in the
 * fragment's field, and keeps the two clickable views so their listeners can be detached later.
 * Both listeners are debounced and forward to target.onViewClicked. unbind may run only once after
 * construction; a second call throws.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiveFragment_ViewBinding implements Unbinder {
  private ActiveFragment target;

  private View noLoginView;

  private View loginView;

  @UiThread
  public ActiveFragment_ViewBinding(final ActiveFragment target, View source) {
    this.target = target;

    target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recyclerView, "field 'appRefreshRecyclerView'", RecyclerView.class);
    target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.app_refresh_refreshLayout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Fetched once, so the same view serves as the llNoLogin field and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_no_login, "field 'llNoLogin' and method 'onViewClicked'");
    target.llNoLogin = Utils.castView(view, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    noLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // tv_login has no fragment field; only its listener is bound, so only this class holds the
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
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
    ActiveFragment target = this.target;
    // target doubles as the "still bound" flag: it is nulled before the views are released, so a
    // repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRefreshRecyclerView = null;
    target.appRefreshRefreshLayout = null;
    target.llNoLogin = null;
    target.toolBar = null;

    // The listeners are detached because their anonymous classes capture the fragment and would
    // otherwise still call onViewClicked.
    noLoginView.setOnClickListener(null);
    noLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
