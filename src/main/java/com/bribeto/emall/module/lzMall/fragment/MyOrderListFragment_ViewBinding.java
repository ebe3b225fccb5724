/*
 * Assigns the fragment's two view fields from views found by ID in the layout, and clears them
 * again on unbind.
 */
package com.bribeto.emall.module.lzMall.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderListFragment_ViewBinding implements Unbinder {
    private MyOrderListFragment target;

    @UiThread
    public MyOrderListFragment_ViewBinding(MyOrderListFragment target, View source) {
        this.target = target;

        target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.appRefreshRecyclerView, "field 'appRefreshRecyclerView'", RecyclerView.class);
        target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.appRefreshRefreshLayout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled first, so a second unbind throws instead of clearing twice. Both
        // view references are then dropped so the fragment keeps no stale views.
        MyOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appRefreshRecyclerView = null;
        target.appRefreshRefreshLayout = null;
    }
}
