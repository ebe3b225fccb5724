/*
 * Binds the refund screen's views from the inflated layout onto the activity's fields, and sends
 * clicks on the submit button to the activity's onViewClicked. The constructor looks up each view
 * by id and fails if a view is absent or has the wrong type. unbind later nulls those fields,
 * detaches the click listener and may run only once per binding.
 */
package com.bribeto.emall.module.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.CustomRoundAngleImageView;
import com.bribeto.emall.widget.EditTextView;

public class MyOrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null then marks the binding as cleared so a second unbind
   * call is rejected.
   */
  private MyOrderRefundActivity target;

  /**
   * unbind needs this reference to remove the listener it installed, because target.btnSubmit on
   * the activity is nulled before that step.
   */
  private View btnSubmitView;

  @UiThread
  public MyOrderRefundActivity_ViewBinding(final MyOrderRefundActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", CustomRoundAngleImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvGoodsAttr = Utils.findRequiredViewAsType(source, R.id.tv_goods_attr, "field 'tvGoodsAttr'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.etRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditTextView.class);
    // The submit view is looked up once as a plain View. The same reference then serves the cast
    // field, the click listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener suppresses clicks that arrive in rapid succession, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderRefundActivity target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsMoney = null;
    target.tvGoodsAttr = null;
    target.tvGoodsNumber = null;
    target.etRefundMoney = null;
    target.btnSubmit = null;
    target.llRefund = null;

    // Removing the listener stops the view from holding a callback that refers to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
