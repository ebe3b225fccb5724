/*
 * Binds SearchActivity's edit text and history list into its fields and routes clicks on the view
 * with id 2131363484 and on R.id.clear_history to onViewClicked, where the view's id picks the
 * action. Both click views are kept only so unbind() can detach their listeners; unbind() nulls
 * the activity fields and may run once, a second call throwing.
 */
package com.bribeto.emall.module.shop;

import android.view.View;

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

  private View searchClickView;

  private View clearHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditTextView.class);
    target.searchHistoryRv = Utils.findRequiredViewAsType(source, R.id.search_history_rv, "field 'searchHistoryRv'", RecyclerView.class);
    // The id is given as a bare number; it must equal the 2131363484 case in
    // SearchActivity.onViewClicked, or clicks on this view match no case and do nothing.
    view = Utils.findRequiredView(source, 2131363484, "method 'onViewClicked'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
    clearHistoryView = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.searchHistoryRv = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
