/*
 * Connects MyContactListActivity to its layout. The constructor sets rvList and sends debounced
 * clicks on the add-contact button to onViewClicked. It keeps that button so unbind can detach the
 * listener. A second unbind throws because target is already null.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class MyContactListActivity_ViewBinding implements Unbinder {
  private MyContactListActivity target;

  private View addContactView;

  @UiThread
  public MyContactListActivity_ViewBinding(MyContactListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_contact, "method 'onViewClicked'");
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    addContactView.setOnClickListener(null);
    addContactView = null;
  }
}
