/*
 * Binds SearchResultActivity's views and click handlers from a root view, and unbind releases
 * them. The constructor looks up each required view by id and stores it in the activity's field.
 * It attaches debouncing click listeners to the back and search icons that forward to onClick, and
 * keeps those two views so unbind can remove the listeners. unbind clears the activity's fields
 * and can run only once.
 */
package com.bribeto.emall.module.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Held only so unbind can detach its listener, together with searchView.
   */
  private View backView;

  private View searchView;

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextView.class);
    target.rvSearchGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_search_goods_list, "field 'rvSearchGoodsList'", RecyclerView.class);
    target.rvRecGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_rec_goods_list, "field 'rvRecGoodsList'", RecyclerView.class);
    target.llRecInfo = Utils.findRequiredViewAsType(source, R.id.ll_rec_info, "field 'llRecInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.etSearch = null;
    target.rvSearchGoodsList = null;
    target.rvRecGoodsList = null;
    target.llRecInfo = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
