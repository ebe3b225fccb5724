/*
 * Binds ChooseContactActivity's view fields from a layout and sends clicks on the search field and
 * search tip to onViewClicked. The constructor looks up each required view by id and casts it,
 * keeping the two clickable views so unbind can detach their listeners. unbind clears every field
 * and may run only once.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.IndexSideBar;

public class ChooseContactActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this to reject a second call.
   */
  private ChooseContactActivity target;

  private View etSearchClickView;
  private View llSearchTipClickView;

  @UiThread
  public ChooseContactActivity_ViewBinding(ChooseContactActivity target, View source) {
    this.target = target;

    // Required lookups throw an exception naming the field when the id is absent from source or
    // the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", IndexSideBar.class);
    target.countryDialog = Utils.findRequiredViewAsType(source, R.id.country_dialog, "field 'countryDialog'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditTextView.class);
    etSearchClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_tip, "field 'llSearchTip' and method 'onViewClicked'");
    target.llSearchTip = Utils.castView(view, R.id.ll_search_tip, "field 'llSearchTip'", LinearLayout.class);
    llSearchTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSearchTipIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_tip_icon, "field 'ivSearchTipIcon'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.sideBar = null;
    target.countryDialog = null;
    target.etSearch = null;
    target.llSearchTip = null;
    target.ivSearchTipIcon = null;

    // The listeners are removed so the views no longer reference the activity through them.
    etSearchClickView.setOnClickListener(null);
    etSearchClickView = null;
    llSearchTipClickView.setOnClickListener(null);
    llSearchTipClickView = null;
  }
}
