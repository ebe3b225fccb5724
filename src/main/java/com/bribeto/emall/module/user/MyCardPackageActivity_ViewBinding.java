/*
 * Assigns MyCardPackageActivity's RecyclerView and refresh layout fields from the given view,
 * failing if either id is missing or has another type, and clears them again in unbind.
 */
package com.bribeto.emall.module.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 卡包
 *
 */
public class MyCardPackageActivity_ViewBinding implements Unbinder {
    private MyCardPackageActivity target;

    @UiThread
    public MyCardPackageActivity_ViewBinding(MyCardPackageActivity target, View source) {
        this.target = target;

        target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recycler_view, "field 'appRefreshRecyclerView'", RecyclerView.class);
        target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.app_refresh_refresh_layout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCardPackageActivity target = this.target;
        // Only one unbind is allowed per binding; a second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields are cleared here, because this binding installs no listeners.
        target.appRefreshRecyclerView = null;
        target.appRefreshRefreshLayout = null;

    }
}
