/*
 * Connects a RenewalActivity to its layout. The constructor finds seven views in the source view
 * and stores each in the matching activity field. A tap on the renew_rent view calls onViewClicked
 * through a listener that drops repeated taps arriving in quick succession. unbind clears every
 * field and the listener, and throws if the binding was already cleared.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class RenewalActivity_ViewBinding implements Unbinder {
  private RenewalActivity target;

  /**
   * The renew_rent view, kept only so unbind can remove its listener.
   */
  private View clickView;

  @UiThread
  public RenewalActivity_ViewBinding(final RenewalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the view is missing or has another type, naming the field in the
    // message.
    target.renewalProductPic = Utils.findRequiredViewAsType(source, R.id.renewal_product_pic, "field 'renewalProductPic'", ImageView.class);
    target.renewalProductName = Utils.findRequiredViewAsType(source, R.id.renewal_product_name, "field 'renewalProductName'", TextView.class);
    target.renewalProductAttr = Utils.findRequiredViewAsType(source, R.id.renewal_product_attr, "field 'renewalProductAttr'", TextView.class);
    target.renewalProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.renewal_product_recyclerview, "field 'renewalProductRecyclerview'", RecyclerView.class);
    target.renewalProductEndTime = Utils.findRequiredViewAsType(source, R.id.renewal_product_end_time, "field 'renewalProductEndTime'", TextView.class);
    target.renewalProductBalance = Utils.findRequiredViewAsType(source, R.id.renewal_product_balance, "field 'renewalProductBalance'", TextView.class);
    target.renewalProductBottomBalance = Utils.findRequiredViewAsType(source, R.id.renewal_product_bottom_balance, "field 'renewalProductBottomBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renew_rent, "method 'onViewClicked'");
    clickView = view;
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
    RenewalActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Nulling target first lets the check above reject a second call before any field is touched.
    this.target = null;

    target.renewalProductPic = null;
    target.renewalProductName = null;
    target.renewalProductAttr = null;
    target.renewalProductRecyclerview = null;
    target.renewalProductEndTime = null;
    target.renewalProductBalance = null;
    target.renewalProductBottomBalance = null;

    // Detaching the listener stops a later tap from reaching the activity after its fields have
    // been nulled.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
