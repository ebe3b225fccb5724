/*
 * Connects AllProductActivity to its layout. The constructor looks up seven required views by id
 * and stores them in the activity's fields. It also attaches debouncing click listeners to four
 * views, all forwarding to onViewClicked, which tells them apart by view id. unbind reverses every
 * one of these steps, and a second call throws.
 */
package com.bribeto.emall.module.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class AllProductActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the bindings as already cleared.
     */
    private AllProductActivity target;

    /**
     * Held so that unbind can later detach the listeners from these views.
     */
    private View drawOpenView;
    private View resetView;
    private View confirmView;
    private View clearView;

    @UiThread
    public AllProductActivity_ViewBinding(AllProductActivity target, View source) {
        this.target = target;

        // A required lookup throws when the layout has no view with this id or the view is of
        // another type; the string names the field in that error.
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.all_product_search, "field 'searchEditText'", EditTextView.class);
        target.allProductTablayout = Utils.findRequiredViewAsType(source, R.id.all_product_tablayout, "field 'allProductTablayout'", TabLayout.class);
        target.allProductViewPager = Utils.findRequiredViewAsType(source, R.id.all_product_viewpager, "field 'allProductViewPager'", ViewPager.class);
        target.drawRecyclerView = Utils.findRequiredViewAsType(source, R.id.draw_classify_recycler, "field 'drawRecyclerView'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.all_product_drawer, "field 'drawerLayout'", DrawerLayout.class);
        target.drawBottomCheckedText = Utils.findRequiredViewAsType(source, R.id.draw_classify_bottom_checked_text, "field 'drawBottomCheckedText'", TextView.class);
        target.drawBottomCheckedLayout = Utils.findRequiredViewAsType(source, R.id.draw_classify_bottom_checked_layout,
                "field 'drawBottomCheckedLayout'", LinearLayout.class);

        drawOpenView = Utils.findRequiredView(source, R.id.all_product_search_draw, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks, so a double tap on the drawer button
        // or confirm is handled once.
        drawOpenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onViewClicked(view);
            }
        });
        resetView = Utils.findRequiredView(source, R.id.draw_classify_bottom_reset, "method 'onViewClicked'");
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onViewClicked(view);
            }
        });

        confirmView = Utils.findRequiredView(source, R.id.draw_classify_bottom_confirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onViewClicked(view);
            }
        });
        clearView = Utils.findRequiredView(source, R.id.draw_classify_bottom_clear, "method 'onViewClicked'");
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and then nulls the field, so any later unbind call hits
        // the exception.
        AllProductActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the activity's view fields so it no longer references the destroyed views.
        target.searchEditText = null;
        target.allProductTablayout = null;
        target.allProductViewPager = null;
        target.drawRecyclerView = null;
        target.drawerLayout = null;
        target.drawBottomCheckedText = null;
        target.drawBottomCheckedLayout = null;

        // Detaches each listener before dropping the view, so the views no longer call back into
        // the activity.
        drawOpenView.setOnClickListener(null);
        drawOpenView = null;
        resetView.setOnClickListener(null);
        resetView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        clearView.setOnClickListener(null);
        clearView = null;
    }
}
