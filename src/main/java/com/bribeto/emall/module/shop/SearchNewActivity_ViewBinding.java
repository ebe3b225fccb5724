/*
 * Binds SearchNewActivity's radio button, radio group, edit text and scan icon into its fields,
 * and makes a click on the scan icon call the activity's no-argument onViewClicked. unbind() works
 * once: it clears the four fields, detaches the scan listener and throws on a second call.
 */
package com.bribeto.emall.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class SearchNewActivity_ViewBinding implements Unbinder {
  private SearchNewActivity target;

  private View searchScanView;

  @UiThread
  public SearchNewActivity_ViewBinding(final SearchNewActivity target, View source) {
    this.target = target;

    View view;
    target.searchProduct = Utils.findRequiredViewAsType(source, R.id.search_product, "field 'searchProduct'", RadioButton.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", RadioGroup.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditTextView.class);
    // The description names both the field and the method, as this view is bound both ways; the
    // listener discards its View argument because onViewClicked takes none.
    view = Utils.findRequiredView(source, R.id.search_scan, "field 'searchScan' and method 'onViewClicked'");
    target.searchScan = Utils.castView(view, R.id.search_scan, "field 'searchScan'", ImageView.class);
    searchScanView = view;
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
    SearchNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchProduct = null;
    target.searchBar = null;
    target.searchEditText = null;
    target.searchScan = null;

    searchScanView.setOnClickListener(null);
    searchScanView = null;
  }
}
