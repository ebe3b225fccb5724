/*
 * Connects InviteFriendsActivity_old to its layout: it fills the activity's six view fields from a
 * root view and routes six click targets to onViewClicked. Each click passes through a
 * DebouncingOnClickListener before reaching the activity, which switches on the view id.
 * References to the clicked views are kept so that unbind can detach their listeners, null the
 * activity's fields and drop the target. unbind can run only once; a second call throws.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteFriendsActivity_old_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the guard against a second unbind.
     */
    private InviteFriendsActivity_old target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewGotoRemit;

    private View viewWithdrawal;

    private View viewTopic;

    private View viewShareSave;

    private View viewPoster;

    private View viewShare;

    @UiThread
    public InviteFriendsActivity_old_ViewBinding(final InviteFriendsActivity_old target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, and the quoted description names the field in the error raised
        // when the id is missing or has the wrong type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.rvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskList'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.tvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'tvShareMoney'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        // The local view variable is reused for each click target before its reference is stored
        // in the matching field.
        view = Utils.findRequiredView(source, R.id.tv_goto_remit, "method 'onViewClicked'");
        viewGotoRemit = view;
        // Debouncing drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
        viewWithdrawal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_topic, "method 'onViewClicked'");
        viewTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_save, "method 'onViewClicked'");
        viewShareSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_poster, "method 'onViewClicked'");
        viewPoster = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsActivity_old target = this.target;
        // A second call fails fast instead of working on bindings that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, srl is null, which is why the activity's onListLoadFinished checks it.
        target.tabLayout = null;
        target.rvTaskList = null;
        target.tvTotalMoney = null;
        target.srl = null;
        target.tvShareMoney = null;
        target.tvRule = null;

        // Removing the listeners ensures these views no longer hold a route back to the activity.
        viewGotoRemit.setOnClickListener(null);
        viewGotoRemit = null;
        viewWithdrawal.setOnClickListener(null);
        viewWithdrawal = null;
        viewTopic.setOnClickListener(null);
        viewTopic = null;
        viewShareSave.setOnClickListener(null);
        viewShareSave = null;
        viewPoster.setOnClickListener(null);
        viewPoster = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
