/*
 * Assigns the fragment's five bound fields from views found by id, and sends clicks on the clear
 * view to onViewClicked through a debouncing listener. viewClear keeps that view so unbind can
 * detach the listener. unbind clears the fields and the listener once; calling it again throws
 * IllegalStateException.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewClear;

  @UiThread
  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.searchHotRv = Utils.findRequiredViewAsType(source, R.id.search_hot_rv, "field 'searchHotRv'", RecyclerView.class);
    target.searchHistoryRv = Utils.findRequiredViewAsType(source, R.id.search_history_rv, "field 'searchHistoryRv'", RecyclerView.class);
    target.likeRv = Utils.findRequiredViewAsType(source, R.id.like_rv, "field 'likeRv'", RecyclerView.class);
    target.llHistoryTitle = Utils.findRequiredViewAsType(source, R.id.ll_history_title, "field 'llHistoryTitle'", RelativeLayout.class);
    // The quoted method name is used in the error raised when the tv_clear view is missing.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    viewClear = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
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
    SearchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.srl = null;
    target.searchHotRv = null;
    target.searchHistoryRv = null;
    target.likeRv = null;
    target.llHistoryTitle = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the fragment.
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
