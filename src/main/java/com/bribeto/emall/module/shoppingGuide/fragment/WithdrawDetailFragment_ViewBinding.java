/*
 * Butter Knife binding for WithdrawDetailFragment: the constructor finds the list and refresh
 * layout by id and stores them in the fragment's fields, and unbind clears those fields again.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawDetailFragment_ViewBinding implements Unbinder {
    private WithdrawDetailFragment target;

    @UiThread
    public WithdrawDetailFragment_ViewBinding(WithdrawDetailFragment target, View source) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or the view has another type, so the
        // layout must contain rv_list and srl.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawDetailFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.srl = null;
    }
}
