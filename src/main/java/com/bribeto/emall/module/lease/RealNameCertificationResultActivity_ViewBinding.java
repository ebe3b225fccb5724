/*
 * Connects the layout's views to the activity's fields and routes six clickable views to
 * onViewClicked through debounced listeners. The constructor looks up each view by id and fails if
 * a required one is absent. It keeps the clickable views in fields so that unbind can detach their
 * listeners. unbind clears the activity's fields and this binding's references, and it may run
 * only once.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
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

public class RealNameCertificationResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null on unbind, so a second unbind finds null and throws.
     */
    private RealNameCertificationResultActivity target;

    /**
     * These views are held only so that unbind can remove their click listeners; the activity has
     * no fields for them.
     */
    private View chooseAddressView;
    private View submitView;
    private View agreeView;
    private View zhengxinView;
    private View shixinView;
    private View btnAuthBackView;

    @UiThread
    public RealNameCertificationResultActivity_ViewBinding(RealNameCertificationResultActivity target, View source) {
        this.target = target;
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAddressInfo = Utils.findRequiredViewAsType(source, R.id.et_address_info, "field 'etAddressInfo'", EditTextView.class);
        target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.llAuthResult = Utils.findRequiredViewAsType(source, R.id.ll_auth_result, "field 'llAuthResult'", LinearLayout.class);
        target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        View view;
        // btn_auth_back is both a field and a click target, so one lookup serves both: the cast
        // stores it on the activity and the listener goes on the same view.
        view = Utils.findRequiredView(source, R.id.btn_auth_back, "field 'btnAuthBack' and method 'onViewClicked'");
        target.btnAuthBack = Utils.castView(view, R.id.btn_auth_back, "field 'btnAuthBack'", Button.class);
        btnAuthBackView = view;
        // The debouncing listener keeps rapid repeat taps from reaching onViewClicked more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // cbAgree gets no listener here; the activity changes it only when tv_agree_hint is
        // tapped.
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_address, "method 'onViewClicked'");
        chooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree_hint, "method 'onViewClicked'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhengxin, "method 'onViewClicked'");
        zhengxinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shixin, "method 'onViewClicked'");
        shixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameCertificationResultActivity target = this.target;
        // Guards against a second call, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvAddress = null;
        target.etAddressInfo = null;
        target.rvGrid = null;
        target.rvList = null;
        target.llAuthResult = null;
        target.llContact = null;
        target.btnAuthBack = null;
        target.cbAgree = null;
        // Listeners are detached before the references drop, so these views no longer call back
        // into the released activity.
        btnAuthBackView.setOnClickListener(null);
        btnAuthBackView = null;
        chooseAddressView.setOnClickListener(null);
        submitView.setOnClickListener(null);
        agreeView.setOnClickListener(null);
        zhengxinView.setOnClickListener(null);
        shixinView.setOnClickListener(null);
        chooseAddressView = null;
        submitView = null;
        agreeView = null;
        zhengxinView = null;
        shixinView = null;
    }
}
