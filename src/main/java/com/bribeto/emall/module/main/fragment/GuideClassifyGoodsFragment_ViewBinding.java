/*
 * Connects GuideClassifyGoodsFragment's refresh layout, scroll view and goods list to the views in
 * a source view. Each lookup must find its id with the stated type. unbind clears the three fields
 * once; calling it again throws.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuideClassifyGoodsFragment_ViewBinding implements Unbinder {
  private GuideClassifyGoodsFragment target;

  @UiThread
  public GuideClassifyGoodsFragment_ViewBinding(GuideClassifyGoodsFragment target, View source) {
    this.target = target;

    // Looked up by the ids srl and rv_list, which the fragment's own BindView annotations do not
    // use.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideClassifyGoodsFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.scrollView = null;
    target.rvList = null;
  }
}
