/*
 * Connects SearchResultFragment's view fields to views in a layout and sends clicks on five of
 * them to onViewClicked. The constructor looks up each view by id, casts it to the field's type
 * and assigns it to the target; views that get a click listener are also kept in this object's own
 * view fields. unbind runs once, clearing every target field and removing the five listeners
 * through those kept references, so the fragment stops holding the views and the views stop
 * holding the fragment.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * target is set in the constructor and set to null in unbind, which is how a second unbind is
 * detected.
 */
public class SearchResultFragment_ViewBinding implements Unbinder {
    private SearchResultFragment target;

    /**
     * The five views that get click listeners, kept so unbind can detach the listeners; views
     * looked up without a listener keep no such reference.
     */
    private View view2131364090;
    private View view2131363069;
    private View view2131363070;
    private View view2131362149;
    private View view2131363071;

    @UiThread
    public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error quoting this description when the layout lacks the
        // id; the description names both the field and the click method because this view serves
        // both.
        view = Utils.findRequiredView(source, R.id.tvType1, "field 'tvType1' and method 'onViewClicked'");
        target.tvType1 = Utils.castView(view, R.id.tvType1, "field 'tvType1'", TextView.class);
        view2131364090 = view;
        // doClick forwards the clicked view itself, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; these views get no
        // listener.
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
        target.ivType2Up = Utils.findRequiredViewAsType(source, R.id.ivType2Up, "field 'ivType2Up'", ImageView.class);
        target.ivType2Down = Utils.findRequiredViewAsType(source, R.id.ivType2Down, "field 'ivType2Down'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llType2, "field 'llType2' and method 'onViewClicked'");
        target.llType2 = Utils.castView(view, R.id.llType2, "field 'llType2'", LinearLayout.class);
        view2131363069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
        target.ivType3Up = Utils.findRequiredViewAsType(source, R.id.ivType3Up, "field 'ivType3Up'", ImageView.class);
        target.ivType3Down = Utils.findRequiredViewAsType(source, R.id.ivType3Down, "field 'ivType3Down'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llType3, "field 'llType3' and method 'onViewClicked'");
        target.llType3 = Utils.castView(view, R.id.llType3, "field 'llType3'", LinearLayout.class);
        view2131363070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tvType4, "field 'tvType4'", TextView.class);
        // The coupon checkbox shares onViewClicked with the tabs; the fragment sets its checked
        // state itself.
        view = Utils.findRequiredView(source, R.id.cbCoupon, "field 'cbCoupon' and method 'onViewClicked'");
        target.cbCoupon = Utils.castView(view, R.id.cbCoupon, "field 'cbCoupon'", CheckBox.class);
        view2131362149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llType4, "field 'llType4' and method 'onViewClicked'");
        target.llType4 = Utils.castView(view, R.id.llType4, "field 'llType4'", LinearLayout.class);
        view2131363071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rvGoodsList, "field 'rvGoodsList'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the fragment's null checks on srl rely on.
        target.tvType1 = null;
        target.tvType2 = null;
        target.ivType2Up = null;
        target.ivType2Down = null;
        target.llType2 = null;
        target.tvType3 = null;
        target.ivType3Up = null;
        target.ivType3Down = null;
        target.llType3 = null;
        target.tvType4 = null;
        target.cbCoupon = null;
        target.llType4 = null;
        target.rvGoodsList = null;
        target.srl = null;

        // Listener removal uses the kept view references, because the target fields were already
        // cleared above.
        view2131364090.setOnClickListener(null);
        view2131364090 = null;
        view2131363069.setOnClickListener(null);
        view2131363069 = null;
        view2131363070.setOnClickListener(null);
        view2131363070 = null;
        view2131362149.setOnClickListener(null);
        view2131362149 = null;
        view2131363071.setOnClickListener(null);
        view2131363071 = null;
    }
}
