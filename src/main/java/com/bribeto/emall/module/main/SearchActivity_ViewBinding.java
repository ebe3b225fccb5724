/*
 * Ties SearchActivity to its layout. The constructor looks up each required view by id and stores
 * it in the activity's fields. Taps on the clear-history icon, back arrow, search button and
 * more-hot-goods link go to onClick through debouncing listeners. The four clickable views are
 * also kept here so unbind can detach their listeners after the activity's fields are cleared; a
 * second unbind throws.
 */
package com.bribeto.emall.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Also stored on the activity as ivClearHistory. This copy outlives that cleared field, so
   * unbind can still reach the view.
   */
  private View ivClearHistoryView;

  private View backView;

  private View searchView;

  private View hotGoodsView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View view) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditTextView.class);
    target.searchHotRv = Utils.findRequiredViewAsType(view, R.id.search_hot_rv, "field 'searchHotRv'", RecyclerView.class);
    target.searchHistoryRv = Utils.findRequiredViewAsType(view, R.id.search_history_rv, "field 'searchHistoryRv'", RecyclerView.class);
    // One lookup feeds both the field and the listener. The description appears only in the
    // exception for a missing id.
    View view1 = Utils.findRequiredView(view, R.id.iv_clearHistory, "field 'ivClearHistory' and method 'onClick'");
    target.ivClearHistory = Utils.castView(view1, R.id.iv_clearHistory, "field 'ivClearHistory'", ImageView.class);
    ivClearHistoryView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvHotList = Utils.findRequiredViewAsType(view, R.id.rv_hotList, "field 'rvHotList'", RecyclerView.class);
    target.llHot = Utils.findRequiredViewAsType(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    // The back, search and more views are bound for clicks only. They have no activity field and
    // are reachable only through these references.
    View view2 = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
    backView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.btn_search, "method 'onClick'");
    searchView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.tv_more_hotgoods, "method 'onClick'");
    hotGoodsView = view4;
    // All four listeners call the same onClick, which tells the views apart by id.
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is null after the first unbind, so calling again fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etSearch = null;
    target.searchHotRv = null;
    target.searchHistoryRv = null;
    target.ivClearHistory = null;
    target.rvHotList = null;
    target.llHot = null;
    target.llHistory = null;

    // Detaching the listeners releases their hold on the activity.
    ivClearHistoryView.setOnClickListener(null);
    ivClearHistoryView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    hotGoodsView.setOnClickListener(null);
    hotGoodsView = null;
  }
}
