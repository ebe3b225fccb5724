/*
 * Connects DoorOrderActivity to its layout by looking up the required RecyclerView and
 * SmartRefreshLayout into the target's fields. unbind sets both fields to null, which is the case
 * hideLoading checks for, and throws if it is called a second time.
 */
package com.bribeto.emall.module.door;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoorOrderActivity_ViewBinding implements Unbinder {
    private DoorOrderActivity target;

    @UiThread
    public DoorOrderActivity_ViewBinding(DoorOrderActivity target, View source) {
        this.target = target;

        target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.appRefreshRecyclerView, "field 'appRefreshRecyclerView'", RecyclerView.class);
        target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.appRefreshRefreshLayout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoorOrderActivity target = this.target;
        // target is cleared on the first call, so a repeat unbind fails here instead of touching
        // the activity's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appRefreshRecyclerView = null;
        target.appRefreshRefreshLayout = null;
    }
}
