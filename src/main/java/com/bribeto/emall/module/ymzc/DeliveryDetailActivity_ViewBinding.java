package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class DeliveryDetailActivity_ViewBinding implements Unbinder {
  private DeliveryDetailActivity target;

  @UiThread
  public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the requested type.
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvDeliveryRemark = Utils.findRequiredViewAsType(source, R.id.tv_delivery_remark, "field 'tvDeliveryRemark'", TextView.class);
    target.rvDeliveryPhoto = Utils.findRequiredViewAsType(source, R.id.rv_delivery_photo, "field 'rvDeliveryPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDetailActivity target = this.target;
    // A repeated unbind is reported as an error, not silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from touching views of a destroyed layout.
    target.tvDeliveryTime = null;
    target.rvGoods = null;
    target.tvDeliveryRemark = null;
    target.rvDeliveryPhoto = null;
  }
}
