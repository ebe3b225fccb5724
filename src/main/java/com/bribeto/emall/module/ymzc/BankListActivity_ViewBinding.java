/*
 * Wires the bank list screen's views for ButterKnife: the constructor looks up the required
 * recycler view and the add-bank button, and sends that button's clicks to the activity's
 * onViewClicked. unbind later clears both so the activity and its views can be released. Each
 * binding object may be unbound only once.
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

public class BankListActivity_ViewBinding implements Unbinder {
    private BankListActivity target;

    private View clickView;

    @UiThread
    public BankListActivity_ViewBinding(final BankListActivity target, View source) {
        this.target = target;

        View view;
        target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recycler_view, "field 'appRefreshRecyclerView'", RecyclerView.class);
        // The button is kept in clickView only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_add_bank, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankListActivity target = this.target;
        // A second call finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appRefreshRecyclerView = null;

        clickView.setOnClickListener(null);
        clickView = null;

    }
}
