/*
 * Binds HotGoodsListActivity's four view fields to views found by id under a root view, and clears
 * them again on unbind.
 */
package com.bribeto.emall.module.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotGoodsListActivity_ViewBinding implements Unbinder {
  private HotGoodsListActivity target;

  @UiThread
  public HotGoodsListActivity_ViewBinding(HotGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so the layout must contain all four.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    target.rvHotList = Utils.findRequiredViewAsType(source, R.id.rv_hot_list, "field 'rvHotList'", RecyclerView.class);
    target.rvRecGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_rec_goods_list, "field 'rvRecGoodsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGoodsListActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.ivTopImg = null;
    target.rvHotList = null;
    target.rvRecGoodsList = null;
  }
}
