/*
 * Binds MyBankListActivity's list, refresh layout and add-card fields to views found in the source
 * view. It also sends clicks on the view with the raw numeric id used by the activity's @OnClick
 * to onViewClicked. unbind clears those fields and the listener, and throws if it is called twice.
 */
package com.bribeto.emall.module.lease;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bribeto.emall.R;

public class MyBankListActivity_ViewBinding implements Unbinder {
  private MyBankListActivity target;

  private View addBankView;

  @UiThread
  public MyBankListActivity_ViewBinding(final MyBankListActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list,
        "field 'rvList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl,
        "field 'srl'", SmartRefreshLayout.class);
    target.cvAdd = Utils.findRequiredViewAsType(source, R.id.cv_add,
        "field 'cvAdd'", CardView.class);
    // Only a listener is attached here, with no field. The same raw id appears in the activity's
    // @OnClick and in its switch, so changing one means changing all three.
    view = Utils.findRequiredView(source, 2131362807,
        "method 'onViewClicked'");
    addBankView = view;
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
    MyBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srl = null;
    target.cvAdd = null;

    // addBankView is the only handle kept on the clicked view, since no activity field holds it.
    addBankView.setOnClickListener(null);
    addBankView = null;
  }
}
