/*
 * Finds the recycler view and the SmartRefreshLayout that ShopRecommendsActivity uses in the
 * source view and stores them on the activity; each lookup throws if its id is missing or of
 * another type. unbind nulls both fields and drops the target. No click listeners are set.
 */
package com.bribeto.emall.module.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bribeto.emall.R;

public class ShopRecommendsActivity_ViewBinding implements Unbinder {

    private ShopRecommendsActivity target;

    @UiThread
    public ShopRecommendsActivity_ViewBinding(ShopRecommendsActivity target, View source) {
        this.target = target;

        target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recycler_view, "field 'appRefreshRecyclerView'", RecyclerView.class);
        target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopRecommendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws at the check above.
        this.target = null;

        target.appRefreshRecyclerView = null;
        target.appRefreshRefreshLayout = null;
    }
}
