/*
 * Connects a UserMsgActivity to its inflated layout. The constructor looks up two TextViews into
 * the activity's fields. It also hooks seven clickable rows so that every tap goes to the
 * activity's single onViewClicked(View) handler, which must tell the rows apart by view id. The
 * row views are kept in fields only so that unbind can detach their listeners. Binding runs on the
 * UI thread once per instance, and unbind may be called only once after it because a second call
 * throws.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.bribeto.emall.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserMsgActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; set to null there, and that null is how a repeated unbind
     * is detected.
     */
    private UserMsgActivity target;

    /**
     * These seven row references exist only so unbind can remove the listeners it attached here.
     */
    private View myOrderView;
    private View leaseAuthView;
    private View myContactView;
    private View serviceView;
    private View settingView;
    private View gpsView;
    private View batteryView;

    /**
     * Each required lookup throws if the id is missing from source, so a layout without any of
     * these nine ids fails at bind time rather than on first use.
     */
    @UiThread
    public UserMsgActivity_ViewBinding(final UserMsgActivity target, View source) {
        this.target = target;

        target.userInfoIsAuth = Utils.findRequiredViewAsType(source, R.id.user_info_is_auth, "field 'userInfoIsAuth'", TextView.class);
        target.userInfoVersionName = Utils.findRequiredViewAsType(source, R.id.user_info_version_name, "field 'userInfoVersionName'", TextView.class);

        myOrderView = Utils.findRequiredView(source, R.id.user_info_my_order, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a repeated click that arrives before its reset runs, so
        // a fast double tap on a row reaches onViewClicked once.
        myOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        leaseAuthView = Utils.findRequiredView(source, R.id.user_info_lease_auth, "method 'onViewClicked'");
        leaseAuthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        myContactView = Utils.findRequiredView(source, R.id.user_info_my_contact, "method 'onViewClicked'");
        myContactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        serviceView = Utils.findRequiredView(source, R.id.user_info_service, "method 'onViewClicked'");
        serviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        settingView = Utils.findRequiredView(source, R.id.user_info_setting, "method 'onViewClicked'");
        settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        gpsView = Utils.findRequiredView(source, R.id.user_info_gps, "method 'onViewClicked'");
        gpsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        batteryView = Utils.findRequiredView(source, R.id.user_info_battery, "method 'onViewClicked'");
        batteryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first, then clears the field, so a second call sees null
        // and throws instead of clearing twice.
        UserMsgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userInfoIsAuth = null;
        target.userInfoVersionName = null;

        // Removing each listener breaks the view-to-activity reference held by the anonymous
        // listener before the view reference itself is dropped.
        myOrderView.setOnClickListener(null);
        myOrderView = null;
        leaseAuthView.setOnClickListener(null);
        leaseAuthView = null;
        myContactView.setOnClickListener(null);
        myContactView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        gpsView.setOnClickListener(null);
        gpsView = null;
        batteryView.setOnClickListener(null);
        batteryView = null;
    }
}
