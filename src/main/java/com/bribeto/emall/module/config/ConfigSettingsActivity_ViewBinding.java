/*
 * Connects ConfigSettingsActivity to its layout. The constructor looks up the required
 * RecyclerView into target.rvList and routes clicks on the submit button to onViewClicked through
 * ButterKnife's DebouncingOnClickListener, which ignores rapid repeat taps. unbind undoes both
 * steps and may be called only once.
 */
package com.bribeto.emall.module.config;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class ConfigSettingsActivity_ViewBinding implements Unbinder {
    private ConfigSettingsActivity target;

    private View viewOnClick;

    @UiThread
    public ConfigSettingsActivity_ViewBinding(final ConfigSettingsActivity target, View source) {
        this.target = target;

        // The findRequired lookups throw an error naming the field or method when the id is
        // missing from the layout.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        viewOnClick = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        viewOnClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfigSettingsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;

        // Removing the listener drops the button's reference to the activity.
        viewOnClick.setOnClickListener(null);
        viewOnClick = null;
    }
}
