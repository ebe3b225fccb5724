/*
 * Connects a MyIntegralActivity to its inflated layout. The constructor looks up the list, the
 * refresh layout and the count text view by id and stores them in the activity's fields. It then
 * attaches a click listener to each of four views, and all four forward to the activity's single
 * onViewClicked(View). Those four views are kept in fields here only so that unbind can detach
 * their listeners later. unbind may be called once; it drops the activity reference, nulls the
 * activity's view fields and removes every listener.
 */
package com.bribeto.emall.module.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null here to detect a second call.
     */
    private MyIntegralActivity target;

    private View viewAgeInterest;
    private View viewAgeBuy;
    private View viewAgeReturn;
    private View viewAgeLease;

    @UiThread
    public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has another
        // type, quoting the field name in the message. A layout change therefore fails at bind
        // time instead of as a later null dereference.
        target.appRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_refresh_recycler_view, "field 'appRefreshRecyclerView'", RecyclerView.class);
        target.appRefreshRefreshLayout = Utils.findRequiredViewAsType(source, R.id.app_refresh_refreshlayout, "field 'appRefreshRefreshLayout'", SmartRefreshLayout.class);
        target.myIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_num, "field 'myIntegralNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_age_interest, "method 'onViewClicked'");
        viewAgeInterest = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not call onViewClicked twice. The activity tells the
        // four views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_age_buy, "method 'onViewClicked'");
        viewAgeBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_age_return, "method 'onViewClicked'");
        viewAgeReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_age_lease, "method 'onViewClicked'");
        viewAgeLease = view;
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
        MyIntegralActivity target = this.target;
        // Clearing target before anything else makes a second call fail here instead of reaching
        // the view fields that were already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appRefreshRecyclerView = null;
        target.appRefreshRefreshLayout = null;
        target.myIntegralNum = null;

        viewAgeInterest.setOnClickListener(null);
        viewAgeInterest = null;
        viewAgeBuy.setOnClickListener(null);
        viewAgeBuy = null;
        viewAgeReturn.setOnClickListener(null);
        viewAgeReturn = null;
        viewAgeLease.setOnClickListener(null);
        viewAgeLease = null;
    }
}
