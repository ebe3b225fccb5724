/*
 * Attaches HomeFragment to its layout: the constructor finds each view by id, writes it into the
 * fragment's fields, and routes clicks on the scan icon and the search box through debouncing
 * listeners to onViewClicked. unbind clears those fields and listeners and can run only once; a
 * repeated call throws IllegalStateException.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import com.bribeto.emall.R;

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which is what the guard in unbind checks.
     */
    private HomeFragment target;
    /**
     * Held so unbind can detach the listener from the same view instance.
     */
    private View ivScanView;
    private View llSearchView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", SlidingTabLayout.class);
        target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
        // The view is looked up untyped first so it can be cast into the field and also given a
        // listener; a missing id throws.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTitle = null;
        target.mainTab = null;
        target.mainVp = null;
        target.ivScan = null;
        target.llSearch = null;
        target.ivSearch = null;
        target.tvSearch = null;
        // Clearing the listeners drops their reference to the fragment, so these views no longer
        // keep it reachable.
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
