/*
 * Finds the scroll view and the list by id in the inflated layout and stores them on the activity,
 * failing if either is missing; unbind nulls those fields and throws if called a second time.
 */
package com.bribeto.emall.module.lease;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class RepaymentScheduleActivity_ViewBinding implements Unbinder {
    private RepaymentScheduleActivity target;

    @UiThread
    public RepaymentScheduleActivity_ViewBinding(RepaymentScheduleActivity target, View source) {
        this.target = target;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepaymentScheduleActivity target = this.target;
        // target is nulled on the first call, so this guard stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scrollView = null;
        target.rvList = null;
    }
}
