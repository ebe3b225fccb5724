/*
 * Attaches ShopGoodsClassifyFragment's bound fields to views in its inflated layout and routes
 * taps on the search text to the fragment's onClick. The constructor looks up each view by id and
 * throws if one is missing or has the wrong type. unbind reverses this and may be called only
 * once.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodsClassifyFragment_ViewBinding implements Unbinder {
  private ShopGoodsClassifyFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's fields are cleared.
   */
  private View viewSearch;

  @UiThread
  public ShopGoodsClassifyFragment_ViewBinding(final ShopGoodsClassifyFragment target,
      View source) {
    this.target = target;

    View view;
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCatList = Utils.findRequiredViewAsType(source, R.id.rv_cat_list, "field 'rvCatList'", RecyclerView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession.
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
    ShopGoodsClassifyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind sees null and throws.
    this.target = null;

    target.ibBack = null;
    target.toolbar = null;
    target.rvCatList = null;
    target.rvGoodsList = null;
    target.srl = null;
    target.tvSearch = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
