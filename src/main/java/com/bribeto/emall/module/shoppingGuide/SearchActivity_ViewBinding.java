/*
 * Connects SearchActivity's annotated fields to the views with matching ids under source. Clicks
 * on the search button and the back view go to onViewClicked, and both views are kept so unbind
 * can detach their listeners. Every lookup is required, so a missing view, or one of the wrong
 * class, throws here with the quoted field or method description.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View btnSearchView;

    private View backView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextView.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        // The search button is both a field and a click target, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        btnSearchView = view;
        // The debouncing listener ignores taps that come in quick succession, so a double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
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
        SearchActivity target = this.target;
        // A second call throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivClear = null;
        target.btnSearch = null;
        target.frameContent = null;
        target.tabLayout = null;

        // The listeners are detached from the kept views and the views dropped, so the binding
        // holds no views afterwards.
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
