/*
 * Connects InstallmentPreviewActivity's view fields to views found in a given root view, and
 * routes taps on the back image to the activity's onViewClicked. The constructor does every lookup
 * at once. unbind reverses that work: it nulls the fields, removes the click listener and refuses
 * a second call. The activity must not use these fields after unbind has run.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class InstallmentPreviewActivity_ViewBinding implements Unbinder {
  private InstallmentPreviewActivity target;

  /**
   * Kept apart from target.ivBack so that unbind can still reach the view to remove its click
   * listener.
   */
  private View ivBackView;

  @UiThread
  public InstallmentPreviewActivity_ViewBinding(final InstallmentPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout,
        "field 'appbarlayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout,
        "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Looked up as a plain View first so one reference serves both the cast field and the click
    // listener. The description names both uses in the error raised if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back,
        "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_title_tv,
        "field 'activityTitleTv'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallmentPreviewActivity target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran, so a second
    // call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarlayout = null;
    target.collapsingToolbarLayout = null;
    target.scrollView = null;
    target.ivBack = null;
    target.activityTitleTv = null;
    target.llTop = null;
    target.rvList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
