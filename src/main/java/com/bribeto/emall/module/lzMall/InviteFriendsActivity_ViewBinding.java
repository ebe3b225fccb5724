/*
 * Connects InviteFriendsActivity to its layout for ButterKnife: the constructor looks up each
 * required view in the given root, casts it, stores it in the activity's fields, and sends clicks
 * on four views to onViewClicked through debouncing listeners. unbind reverses this once, clearing
 * the fields and detaching the listeners. The construct-then-unbind pair is meant to run once per
 * binding; a second unbind throws.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.LinearLayout;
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

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;

    /**
     * Kept only so unbind can remove the click listeners; three of these views have no field on
     * the activity.
     */
    private View llMoreFriendsView;
    private View llEarningsView;
    private View llOrderView;
    private View ivShareView;

    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing from
        // the layout or has another type.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.llInviteLog = Utils.findRequiredViewAsType(source, R.id.llInviteLog, "field 'llInviteLog'", LinearLayout.class);
        target.rvInviteList = Utils.findRequiredViewAsType(source, R.id.rvInviteList, "field 'rvInviteList'", RecyclerView.class);
        target.rvWealthList = Utils.findRequiredViewAsType(source, R.id.rvWealthList, "field 'rvWealthList'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
        target.tvNoAccountRevenue = Utils.findRequiredViewAsType(source, R.id.tvNoAccountRevenue, "field 'tvNoAccountRevenue'", TextView.class);
        target.tvCanWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tvCanWithdrawalMoney, "field 'tvCanWithdrawalMoney'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llMoreFriends, "field 'llMoreFriends' and method 'onViewClicked'");
        target.llMoreFriends = Utils.castView(view, R.id.llMoreFriends, "field 'llMoreFriends'", LinearLayout.class);
        llMoreFriendsView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so one tap starts one navigation or
        // opens one share dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llEarnings, "method 'onViewClicked'");
        llEarningsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llOrder, "method 'onViewClicked'");
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
        ivShareView = view;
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
        InviteFriendsActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of touching fields that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.tabLayout = null;
        target.llInviteLog = null;
        target.rvInviteList = null;
        target.rvWealthList = null;
        target.tvTotalMoney = null;
        target.tvNoAccountRevenue = null;
        target.tvCanWithdrawalMoney = null;
        target.tvRule = null;
        target.llMoreFriends = null;

        // Detaching the listeners stops the views from calling back into the activity after
        // unbinding.
        llMoreFriendsView.setOnClickListener(null);
        llMoreFriendsView = null;
        llEarningsView.setOnClickListener(null);
        llEarningsView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
