/*
 * Binds the rv_list RecyclerView in the fragment's layout to rvList when constructed, and clears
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

public class NearCityShopFragment_ViewBinding implements Unbinder {
  private NearCityShopFragment target;

  @UiThread
  public NearCityShopFragment_ViewBinding(NearCityShopFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearCityShopFragment target = this.target;
    // unbind works only once: a second call throws, because target is nulled before the field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
