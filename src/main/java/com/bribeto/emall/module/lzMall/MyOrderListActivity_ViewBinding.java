/*
 * Binds the order list screen's tab strip, pager and search field into MyOrderListActivity's
 * fields by id, throwing at once if any is missing or of another type; unbind nulls them and
 * refuses a second call.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

/**
 * No listeners are set here, so unbind has only the activity's fields to clear.
 */
public class MyOrderListActivity_ViewBinding implements Unbinder {
    private MyOrderListActivity target;

    @UiThread
    public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
        this.target = target;

        target.myOrdersTablayout = Utils.findRequiredViewAsType(source, R.id.my_orders_tablayout, "field 'myOrdersTablayout'", SlidingTabLayout.class);
        target.myOrdersViewPager = Utils.findRequiredViewAsType(source, R.id.my_orders_view_pager, "field 'myOrdersViewPager'", ViewPager.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and then nulled before the fields are cleared, so a second unbind
        // finds null and throws IllegalStateException.
        MyOrderListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myOrdersTablayout = null;
        target.myOrdersViewPager = null;
        target.searchEditText = null;
    }
}
