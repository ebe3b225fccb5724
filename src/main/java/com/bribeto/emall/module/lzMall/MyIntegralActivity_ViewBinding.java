/*
 * Connects MyIntegralActivity to its layout. The constructor resolves each required view from the
 * source and stores it in the activity's field, and the back view also gets a debounced click
 * listener that forwards to onViewClicked. backView keeps that view so unbind can remove the
 * listener; unbind then nulls every field and throws if the bindings were already cleared.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.arcLayout.ArcLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder
{
    private MyIntegralActivity target;
    /**
     * The same view as ibBack, held here so unbind can detach the listener after the activity
     * field is nulled.
     */
    private View backView;
    
    @UiThread
    public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, final View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Found once as a plain View and then cast for the field, so the field and the listener
        // share one instance; a missing id throws with both the field and the method named.
        final View backSource = Utils.findRequiredView(source, 2131362616, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(backSource, 2131362616, "field 'ibBack'", ImageView.class);
        this.backView = backSource;
        // Taps that arrive before the main thread re-enables debounced clicks are dropped.
        backSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onViewClicked(view);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.arcView1 = Utils.findRequiredViewAsType(source, R.id.arc_view1, "field 'arcView1'", ArcLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final MyIntegralActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes any later unbind throw.
        this.target = null;
        target.tvTitle = null;
        target.ibBack = null;
        target.toolbar = null;
        target.arcView1 = null;
        target.tabLayout = null;
        target.rvList = null;
        target.srl = null;
        target.tvTotal = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
