/*
 * Binds RescueMineActivity's avatar and tvUserName fields to their views and routes clicks on
 * ll_order_list to onViewClick through a debouncing listener kept in orderListView. unbind clears
 * the two fields and that listener, and throws if called a second time.
 */
package com.bribeto.emall.module.rescueMaintenance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RescueMineActivity_ViewBinding implements Unbinder {
  private RescueMineActivity target;

  private View orderListView;

  @UiThread
  public RescueMineActivity_ViewBinding(final RescueMineActivity target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    // ll_order_list has no field on the activity, so orderListView is the only handle unbind has
    // for removing its listener.
    view = Utils.findRequiredView(source, R.id.ll_order_list, "method 'onViewClick'");
    orderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RescueMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvUserName = null;

    orderListView.setOnClickListener(null);
    orderListView = null;
  }
}
