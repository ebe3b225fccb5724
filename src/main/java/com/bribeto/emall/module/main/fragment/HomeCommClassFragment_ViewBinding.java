/*
 * Wires a HomeCommClassFragment to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's fields, and attaches a debouncing click listener to four views. Taps
 * on the type-1 label, the type-2 and type-3 rows and the show-model icon all go to the fragment's
 * single onViewClicked handler. Those four clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind clears every field it set, on the
 * fragment and on itself, and a second call throws IllegalStateException.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bribeto.emall.R;

public class HomeCommClassFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private HomeCommClassFragment target;

    /**
     * Kept only so unbind can clear the click listener on the exact view instance; the target
     * field holds the same view under a narrower type.
     */
    private View tvType1View;
    private View llType2View;
    private View llType3View;
    private View ivShowModelView;

    /**
     * Must run on the UI thread with source as the fragment's root view; if any required id is
     * missing or has the wrong type, the Utils lookups throw, so the layout must contain every one
     * of them.
     */
    @UiThread
    public HomeCommClassFragment_ViewBinding(final HomeCommClassFragment target, View source) {
        this.target = target;

        View view;
        target.commClassSrl = Utils.findRequiredViewAsType(source, R.id.comm_class_srl, "field 'commClassSrl'", SmartRefreshLayout.class);
        target.rvTopGrid = Utils.findRequiredViewAsType(source, R.id.rv_top_grid, "field 'rvTopGrid'", RecyclerView.class);
        // The description names both the field and the method, so a failed lookup reports why this
        // view was needed.
        view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
        target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
        tvType1View = view;
        // The debouncing listener ignores clicks that follow too closely after an earlier
        // debounced click, so a fast double tap reaches onViewClicked once; the tapped view is
        // passed on so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        target.ivType2Up = Utils.findRequiredViewAsType(source, R.id.iv_type2_up, "field 'ivType2Up'", ImageView.class);
        target.ivType2Down = Utils.findRequiredViewAsType(source, R.id.iv_type2_down, "field 'ivType2Down'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_type2, "field 'llType2' and method 'onViewClicked'");
        target.llType2 = Utils.castView(view, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
        llType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
        target.ivType3Up = Utils.findRequiredViewAsType(source, R.id.iv_type3_up, "field 'ivType3Up'", ImageView.class);
        target.ivType3Down = Utils.findRequiredViewAsType(source, R.id.iv_type3_down, "field 'ivType3Down'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_type3, "field 'llType3' and method 'onViewClicked'");
        target.llType3 = Utils.castView(view, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
        llType3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_model, "field 'ivShowModel' and method 'onViewClicked'");
        target.ivShowModel = Utils.castView(view, R.id.iv_show_model, "field 'ivShowModel'", ImageView.class);
        ivShowModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvGoodsList'", RecyclerView.class);
        // An optional lookup returns null instead of throwing when the layout has no
        // rv_goods_grid, so the fragment must cope with rvGoodsGrid being null.
        target.rvGoodsGrid = Utils.findOptionalViewAsType(source, R.id.rv_goods_grid, "field 'rvGoodsGrid'", RecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        HomeCommClassFragment target = this.target;
        // target is cleared before any view, so every later call trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commClassSrl = null;
        target.rvTopGrid = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.ivType2Up = null;
        target.ivType2Down = null;
        target.llType2 = null;
        target.tvType3 = null;
        target.ivType3Up = null;
        target.ivType3Down = null;
        target.llType3 = null;
        target.ivShowModel = null;
        target.rvGoodsList = null;
        target.rvGoodsGrid = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment, which
        // would otherwise stay reachable through these views.
        tvType1View.setOnClickListener(null);
        tvType1View = null;
        llType2View.setOnClickListener(null);
        llType2View = null;
        llType3View.setOnClickListener(null);
        llType3View = null;
        ivShowModelView.setOnClickListener(null);
        ivShowModelView = null;
    }
}
