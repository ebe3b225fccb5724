/*
 * Binds the rv_goods RecyclerView in the fragment's layout to rvGoods when constructed, and clears
 * that field on unbind.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class NearCityGoodsFragment_ViewBinding implements Unbinder {
  private NearCityGoodsFragment target;

  @UiThread
  public NearCityGoodsFragment_ViewBinding(NearCityGoodsFragment target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearCityGoodsFragment target = this.target;
    // unbind works only once: a second call throws, because target is nulled before the field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
  }
}
