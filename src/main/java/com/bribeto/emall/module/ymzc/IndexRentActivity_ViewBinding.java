/*
 * Binds IndexRentActivity's recycler view and refresh layout fields to views found under the
 * source view, and sends clicks on the tv_to_client view to the activity's onViewClicked through a
 * debouncing listener. unbind() undoes this once: it nulls the fields, detaches the listener and
 * drops both references. Because the activity reference is cleared on the first call, any later
 * call throws IllegalStateException.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexRentActivity_ViewBinding implements Unbinder {
    private IndexRentActivity activity;
    /**
     * Kept only so unbind() can remove the click listener it set.
     */
    private View clickedView;

    @UiThread
    public IndexRentActivity_ViewBinding(final IndexRentActivity target, View source) {
        this.activity = target;
        target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recyclerView, "field 'appRefreshRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The description string names the target method and only appears in the error raised when
        // the view is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_to_client, "method 'onViewClicked'");
        this.clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexRentActivity indexRentActivity = this.activity;
        if (indexRentActivity != null) {
            this.activity = null;
            indexRentActivity.appRefreshRecyclerView = null;
            indexRentActivity.smartRefreshLayout = null;
            // The listener is detached before the reference is dropped, so the view no longer
            // calls back into the unbound activity.
            this.clickedView.setOnClickListener(null);
            this.clickedView = null;
            return;
        }
        // Reached only when a previous unbind() already set activity to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
