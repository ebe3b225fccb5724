/*
 * Binds the add-warranty-card screen's views to AddWarrCardActivity's fields and routes clicks
 * from six views to its onViewClicked(View). The constructor finds each view by id inside source
 * and casts it to the field's type. It gives the clickable views a debouncing listener that passes
 * the clicked view on, so the activity can switch on its id. unbind() must follow binding exactly
 * once: it nulls the activity's view fields and detaches every listener, and a second call throws
 * IllegalStateException.
 */
package com.bribeto.emall.module.warr;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

/**
 * Keeps the activity and the six clickable views so that unbind can detach their listeners after
 * the activity's own fields have been cleared.
 */
public class AddWarrCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind treats null here as a
     * repeated call.
     */
    private AddWarrCardActivity target;

    /**
     * The shop-name delete view is both a bound field and a click target. It is kept here as well
     * because unbind nulls the activity field before removing listeners.
     */
    private View shopNameDelButton;
    /**
     * clickButton1 to clickButton5 hold, in order, the QR code, model, time, submit and toolbar
     * views, none of which has a field in the activity.
     */
    private View clickButton1;
    private View clickButton2;
    private View clickButton3;
    private View clickButton4;
    private View clickButton5;

    @UiThread
    public AddWarrCardActivity_ViewBinding(final AddWarrCardActivity activity, View source) {
        target = activity;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        activity.addWarrCardShopId = Utils.findRequiredViewAsType(source, R.id.addWarrCardShopId, "field 'addWarrCardShopId'", EditTextView.class);
        activity.addWarrCardQrcode = Utils.findRequiredViewAsType(source, R.id.addWarrCardQrcode, "field 'addWarrCardQrcode'", EditTextView.class);
        activity.addWarrCardTime = Utils.findRequiredViewAsType(source, R.id.addWarrCardTime, "field 'addWarrCardTime'", TextView.class);
        activity.addWarrCardRecy = Utils.findRequiredViewAsType(source, R.id.addWarrCardRecy, "field 'addWarrCardRecy'", RecyclerView.class);
        activity.addWarrCardCodeRecy = Utils.findRequiredViewAsType(source, R.id.addWarrCardCodeRecy, "field 'addWarrCardCodeRecy'", RecyclerView.class);
        activity.addWarrCardCheckboxAll = Utils.findRequiredViewAsType(source, R.id.addWarrCardCheckboxAll, "field 'addWarrCardCheckboxAll'", CheckBox.class);
        activity.addWarrCardCodeLayout = Utils.findRequiredViewAsType(source, R.id.addWarrCardCodeLayout, "field 'addWarrCardCodeLayout'", LinearLayout.class);
        activity.addWarrCardModelLayout = Utils.findRequiredViewAsType(source, R.id.addWarrCardModelLayout, "field 'addWarrCardModelLayout'", LinearLayout.class);
        activity.addWarrCardModel = Utils.findRequiredViewAsType(source, R.id.addWarrCardModel, "field 'addWarrCardModel'", TextView.class);
        activity.warrModelLable1 = Utils.findRequiredViewAsType(source, R.id.warrModelLable1, "field 'warrModelLable1'", TextView.class);
        activity.warrModelLable2 = Utils.findRequiredViewAsType(source, R.id.warrModelLable2, "field 'warrModelLable2'", TextView.class);
        activity.warrModelLable3 = Utils.findRequiredViewAsType(source, R.id.warrModelLable3, "field 'warrModelLable3'", TextView.class);
        activity.llShopIdInput = Utils.findRequiredViewAsType(source, R.id.ll_shop_id_input, "field 'llShopIdInput'", LinearLayout.class);
        activity.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // Fetched untyped first so the same View can be cast into the activity field, stored for
        // unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_shop_name_del, "field 'llShopNameDel' and method 'onViewClicked'");
        activity.llShopNameDel = Utils.castView(view, R.id.ll_shop_name_del, "field 'llShopNameDel'", LinearLayout.class);
        shopNameDelButton = view;
        // The debouncing listener ignores clicks that arrive before the main thread re-enables it
        // after a click, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so onViewClicked can tell by id which of the six views
                // was pressed.
                activity.onViewClicked(v);
            }
        });
        activity.llShopNameInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_name_info, "field 'llShopNameInfo'", LinearLayout.class);
        // The description names only the method because this view has no activity field;
        // clickButton1 holds it just so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.addWarrCardQrcodeBtn, "method 'onViewClicked'");
        clickButton1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addWarrCardModelBtn, "method 'onViewClicked'");
        clickButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addWarrCardTimeBtn, "method 'onViewClicked'");
        clickButton3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addWarrCardBtn, "method 'onViewClicked'");
        clickButton4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The toolbar edit view shares the same handler here, while WarrCardActivity binds its own
        // edit_toolbar to a no-argument onViewClicked.
        view = Utils.findRequiredView(source, R.id.edit_toolbar, "method 'onViewClicked'");
        clickButton5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and clears the field first, so a second unbind sees null and
        // throws instead of touching the views again.
        AddWarrCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the views be collected even if the activity object outlives
        // its layout.
        target.addWarrCardShopId = null;
        target.addWarrCardQrcode = null;
        target.addWarrCardTime = null;
        target.addWarrCardRecy = null;
        target.addWarrCardCodeRecy = null;
        target.addWarrCardCheckboxAll = null;
        target.addWarrCardCodeLayout = null;
        target.addWarrCardModelLayout = null;
        target.addWarrCardModel = null;
        target.warrModelLable1 = null;
        target.warrModelLable2 = null;
        target.warrModelLable3 = null;
        target.llShopIdInput = null;
        target.tvShopName = null;
        target.llShopNameDel = null;
        target.llShopNameInfo = null;

        // Removing each listener drops the anonymous listener that captures the activity; the
        // reference is then cleared.
        shopNameDelButton.setOnClickListener(null);
        shopNameDelButton = null;
        clickButton1.setOnClickListener(null);
        clickButton1 = null;
        clickButton2.setOnClickListener(null);
        clickButton2 = null;
        clickButton3.setOnClickListener(null);
        clickButton3 = null;
        clickButton4.setOnClickListener(null);
        clickButton4 = null;
        clickButton5.setOnClickListener(null);
        clickButton5 = null;
    }
}
