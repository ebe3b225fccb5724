/*
 * Binds MyAddressActivity's views by id: the constructor assigns the refresh layout and
 * RecyclerView fields and routes clicks on the add button to onViewClicked, and unbind reverses
 * all of it.
 */
package com.bribeto.emall.module.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的收货地址
 *
 */
public class MyAddressActivity_ViewBinding implements Unbinder {
    private MyAddressActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View addAddressView;

    @UiThread
    public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
        this.target = target;

        View view;
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.myAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_address_recycler_view, "field 'myAddressRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_delivery_address_tv, "method 'onViewClicked'");
        addAddressView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAddressActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.myAddressRecyclerView = null;

        addAddressView.setOnClickListener(null);
        addAddressView = null;
    }
}
