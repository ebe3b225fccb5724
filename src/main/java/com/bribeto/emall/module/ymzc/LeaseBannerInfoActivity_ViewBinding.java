/*
 * Assigns LeaseBannerInfoActivity's web view field from the view with id
 * zhima_credit_score_web_view under the source view. unbind() nulls that field and the target
 * reference, so only the first call succeeds. Every later call throws IllegalStateException.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.ProgressWebView;

public class LeaseBannerInfoActivity_ViewBinding implements Unbinder {
    private LeaseBannerInfoActivity target;

    @UiThread
    public LeaseBannerInfoActivity_ViewBinding(LeaseBannerInfoActivity target, View source) {
        this.target = target;
        target.zhimaCreditScoreWebView = Utils.findRequiredViewAsType(source, R.id.zhima_credit_score_web_view, "field 'zhimaCreditScoreWebView'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaseBannerInfoActivity leaseBannerInfoActivity = this.target;
        if (leaseBannerInfoActivity != null) {
            this.target = null;
            leaseBannerInfoActivity.zhimaCreditScoreWebView = null;
            return;
        }
        // Reached only when a previous unbind() already cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
