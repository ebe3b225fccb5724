/*
 * Wires CreateOrderActivity to its layout: the constructor looks up each required view, stores it
 * in the activity's fields, and routes clicks on the two address views, the delivery row and the
 * cashier button to onViewClicked. The four clickable views are also kept here so unbind can
 * detach their listeners. unbind may run only once; it clears the activity's fields and these
 * references.
 */
package com.bribeto.emall.module.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class CreateOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees null and throws.
     */
    private CreateOrderActivity target;

    private View addAddressView;

    private View hasAddressView;

    private View deliveryView;

    private View cashierView;

    @UiThread
    public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so each bound view must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.createOrderAddAddress, "field 'createOrderAddAddress' and method 'onViewClicked'");
        target.createOrderAddAddress = view;
        addAddressView = view;
        // DebouncingOnClickListener drops a click that arrives before its reset from the previous
        // click has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.createOrderHasAddress, "field 'createOrderHasAddress' and method 'onViewClicked'");
        target.createOrderHasAddress = view;
        hasAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding are only looked up and cast; findRequiredViewAsType fails
        // when the view is not of the given class.
        target.createOrderProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.createOrderProductRecyclerView, "field 'createOrderProductRecyclerView'", RecyclerView.class);
        target.createOrderDeliveryText = Utils.findRequiredViewAsType(source, R.id.createOrderDeliveryText, "field 'createOrderDeliveryText'", TextView.class);
        target.createOrderDeliveryMark = Utils.findRequiredViewAsType(source, R.id.createOrderDeliveryMark, "field 'createOrderDeliveryMark'", EditTextView.class);
        target.createOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.createOrderTotalMoney, "field 'createOrderTotalMoney'", TextView.class);
        target.createOrderUserInfo = Utils.findRequiredViewAsType(source, R.id.createOrderUserInfo, "field 'createOrderUserInfo'", TextView.class);
        target.createOrderUserAddr = Utils.findRequiredViewAsType(source, R.id.createOrderUserAddr, "field 'createOrderUserAddr'", TextView.class);
        // The delivery row and cashier button have no field in the activity, only a click binding,
        // so the reference to each is held solely here.
        view = Utils.findRequiredView(source, R.id.createOrderDelivery, "method 'onViewClicked'");
        deliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.createOrderCashierDesk, "method 'onViewClicked'");
        cashierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderActivity target = this.target;
        // Guard against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createOrderAddAddress = null;
        target.createOrderHasAddress = null;
        target.createOrderProductRecyclerView = null;
        target.createOrderDeliveryText = null;
        target.createOrderDeliveryMark = null;
        target.createOrderTotalMoney = null;
        target.createOrderUserInfo = null;
        target.createOrderUserAddr = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        addAddressView.setOnClickListener(null);
        addAddressView = null;
        hasAddressView.setOnClickListener(null);
        hasAddressView = null;
        deliveryView.setOnClickListener(null);
        deliveryView = null;
        cashierView.setOnClickListener(null);
        cashierView = null;
    }
}
