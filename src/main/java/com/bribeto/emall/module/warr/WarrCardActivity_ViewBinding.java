/*
 * Wires WarrCardActivity's list and refresh-layout fields to views in its layout and forwards
 * edit_toolbar clicks to its no-argument onViewClicked. unbind() clears both fields and the
 * listener, and throws IllegalStateException on a second call.
 */
package com.bribeto.emall.module.warr;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarrCardActivity_ViewBinding implements Unbinder {
    private WarrCardActivity target;

    /**
     * Kept only so unbind can remove the click listener, since the toolbar view has no field in
     * the activity.
     */
    private View editToolbar;

    @UiThread
    public WarrCardActivity_ViewBinding(final WarrCardActivity activity, View source) {
        target = activity;

        View view;
        activity.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.appRefreshRecyclerView, "field 'appRefreshRecyclerView'", RecyclerView.class);
        activity.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.appRefreshRefreshLayout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_toolbar, "method 'onViewClicked'");
        editToolbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // No view is passed because this activity's handler has a single click target.
                activity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WarrCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appRefreshRecyclerView = null;
        target.appRefreshRefreshLayout = null;

        editToolbar.setOnClickListener(null);
        editToolbar = null;
    }
}
