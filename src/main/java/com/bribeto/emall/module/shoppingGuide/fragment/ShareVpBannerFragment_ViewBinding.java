/*
 * Connects ShareVpBannerFragment's twelve view fields to views in a layout by id, and clears them
 * again. The constructor looks up each view, casts it to the field's type and assigns it to the
 * target, registering no listeners; unbind clears every field and may run only once.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareVpBannerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeated unbind is detected.
     */
    private ShareVpBannerFragment target;

    @UiThread
    public ShareVpBannerFragment_ViewBinding(ShareVpBannerFragment target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field name, if the layout lacks the id, so a missing
        // view fails at bind time and not at first use in initView.
        target.flBannerItem = Utils.findRequiredViewAsType(source, R.id.flBannerItem, "field 'flBannerItem'", FrameLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'imageView'", ImageView.class);
        target.llPoster = Utils.findRequiredViewAsType(source, R.id.llPoster, "field 'llPoster'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.llTel = Utils.findRequiredViewAsType(source, R.id.llTel, "field 'llTel'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tvInvitationCode, "field 'tv_code'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareVpBannerFragment target = this.target;
        // A second call throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so getPosterView returns null and
        // bindContact must not be called.
        target.flBannerItem = null;
        target.imageView = null;
        target.llPoster = null;
        target.llTop = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.llTel = null;
        target.tvPhone = null;
        target.tvTag = null;
        target.llBottom = null;
        target.iv_code = null;
        target.tv_code = null;
    }
}
