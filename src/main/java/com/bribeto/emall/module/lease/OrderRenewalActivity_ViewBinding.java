/*
 * Connects OrderRenewalActivity's annotated fields and its click handler to the inflated layout.
 * The constructor finds each required view by id in source, casts it to the field's type and
 * stores it on the target. For the five clickable views it also installs a debouncing listener
 * that forwards each click to onViewClicked. Those five views are kept so unbind can detach their
 * listeners; unbind then nulls every bound field on the activity and drops the target, and it may
 * run only once.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.CustomRoundAngleImageView;

public class OrderRenewalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; a null value marks the bindings as already cleared.
     */
    private OrderRenewalActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View tvMoreExtView;
    private View tvJydkhtView;
    private View tvSxtxView;
    private View llAgreeView;
    private View btnNextView;

    @UiThread
    public OrderRenewalActivity_ViewBinding(final OrderRenewalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.renewalProductPic = Utils.findRequiredViewAsType(source, R.id.renewal_product_pic, "field 'renewalProductPic'", CustomRoundAngleImageView.class);
        target.renewalProductName = Utils.findRequiredViewAsType(source, R.id.renewal_product_name, "field 'renewalProductName'", TextView.class);
        target.renewalProductAttr = Utils.findRequiredViewAsType(source, R.id.renewal_product_attr, "field 'renewalProductAttr'", TextView.class);
        target.renewalProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.renewal_product_recyclerview, "field 'renewalProductRecyclerview'", RecyclerView.class);
        target.renewalProductEndTime = Utils.findRequiredViewAsType(source, R.id.renewal_product_end_time, "field 'renewalProductEndTime'", TextView.class);
        target.renewalProductBalance = Utils.findRequiredViewAsType(source, R.id.renewal_product_balance, "field 'renewalProductBalance'", TextView.class);
        // Clickable views are found and cast in two steps because the untyped view is also needed
        // for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.tv_more_ext, "field 'tvMoreExt' and method 'onViewClicked'");
        target.tvMoreExt = Utils.castView(view, R.id.tv_more_ext, "field 'tvMoreExt'", TextView.class);
        tvMoreExtView = view;
        // The debouncing listener ignores further clicks until its reset is posted to the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rvPayType'", RecyclerView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_jydkht, "field 'tvJydkht' and method 'onViewClicked'");
        target.tvJydkht = Utils.castView(view, R.id.tv_jydkht, "field 'tvJydkht'", TextView.class);
        tvJydkhtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sxtx, "field 'tvSxtx' and method 'onViewClicked'");
        target.tvSxtx = Utils.castView(view, R.id.tv_sxtx, "field 'tvSxtx'", TextView.class);
        tvSxtxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
        target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        llAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.renewalProductBottomBalance = Utils.findRequiredViewAsType(source, R.id.renewal_product_bottom_balance, "field 'renewalProductBottomBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llMoneyInfo = Utils.findRequiredViewAsType(source, R.id.ll_money_info, "field 'llMoneyInfo'", LinearLayout.class);
        target.cvPayType = Utils.findRequiredViewAsType(source, R.id.cv_pay_type, "field 'cvPayType'", CardView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvBottomTotalTip = Utils.findRequiredViewAsType(source, R.id.tv_bottomT_total_tip, "field 'tvBottomTotalTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRenewalActivity target = this.target;
        // A second unbind throws here instead of working on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object still exists.
        target.renewalProductPic = null;
        target.renewalProductName = null;
        target.renewalProductAttr = null;
        target.renewalProductRecyclerview = null;
        target.renewalProductEndTime = null;
        target.renewalProductBalance = null;
        target.tvMoreExt = null;
        target.rvPayType = null;
        target.cbAgree = null;
        target.tvJydkht = null;
        target.tvSxtx = null;
        target.llAgree = null;
        target.renewalProductBottomBalance = null;
        target.btnNext = null;
        target.llMoneyInfo = null;
        target.cvPayType = null;
        target.llBottom = null;
        target.tvBottomTotalTip = null;

        // Removing the listeners drops their forwarding references to the activity.
        tvMoreExtView.setOnClickListener(null);
        tvMoreExtView = null;
        tvJydkhtView.setOnClickListener(null);
        tvJydkhtView = null;
        tvSxtxView.setOnClickListener(null);
        tvSxtxView = null;
        llAgreeView.setOnClickListener(null);
        llAgreeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
