/*
 * Fills MaterialCircleActivity's tab container, tab strip and pager fields from the source view,
 * and unbind sets them back to null so the activity stops referencing them.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import com.bribeto.emall.R;

public class MaterialCircleActivity_ViewBinding implements Unbinder
{
    private MaterialCircleActivity target;
    
    @UiThread
    public MaterialCircleActivity_ViewBinding(final MaterialCircleActivity target, final View source) {
        this.target = target;
        // A missing or mistyped view throws at bind time, with the quoted field name in the error.
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final MaterialCircleActivity target = this.target;
        if (target == null) {
            // A second unbind lands here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llTab = null;
        target.tabLayout = null;
        target.vp = null;
    }
}
