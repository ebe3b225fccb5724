/*
 * Butter Knife binding for StoreGoodsFragment. The constructor finds both RecyclerViews in the
 * inflated source view and assigns them to the fragment's fields, throwing if either is missing or
 * of the wrong type. unbind sets the fields back to null.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class StoreGoodsFragment_ViewBinding implements Unbinder {
    private StoreGoodsFragment target;

    @UiThread
    public StoreGoodsFragment_ViewBinding(StoreGoodsFragment target, View source) {
        this.target = target;

        target.classifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_recycler_view, "field 'classifyRecyclerView'", RecyclerView.class);
        target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreGoodsFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classifyRecyclerView = null;
        target.itemRecyclerView = null;
    }
}
