/*
 * Wires MyAccountInfoActivity to its layout. The constructor looks up the two status labels and
 * attaches listeners to the real-name and contact buttons, and both listeners call onViewClicked.
 * Each button is kept in a field so that unbind can undo this; unbind works only once.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class MyAccountInfoActivity_ViewBinding implements Unbinder {
  private MyAccountInfoActivity target;

  private View realInfoView;
  private View contactView;

  @UiThread
  public MyAccountInfoActivity_ViewBinding(MyAccountInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes these lookups throw, and the message names
    // the field.
    target.tvCreditStatus = Utils.findRequiredViewAsType(source, R.id.tv_credit_status, "field 'tvCreditStatus'", TextView.class);
    target.tvContactStatus = Utils.findRequiredViewAsType(source, R.id.tv_contact_status, "field 'tvContactStatus'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_real_name_info, "method 'onViewClicked'");
    realInfoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contract_info, "method 'onViewClicked'");
    contactView = view;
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
    MyAccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditStatus = null;
    target.tvContactStatus = null;

    // The button views are kept because their listeners hold the activity, and removing the
    // listeners here releases that reference.
    realInfoView.setOnClickListener(null);
    realInfoView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
