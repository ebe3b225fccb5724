/*
 * Attaches ShareFriendActivity's banner, three clickable rows, poster-code text, banner frame and
 * ViewPager to views found by id under source. Five views send clicks to the single onViewClicked
 * method, which must tell them apart by the view passed in. Three of them are the download,
 * share-image and share-link rows, which are also fields. The other two, first and second, are
 * click targets only. Every lookup is required, so a missing or wrongly typed view throws here
 * with the quoted description.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.youth.banner.Banner;

public class ShareFriendActivity_ViewBinding implements Unbinder {
    private ShareFriendActivity target;

    /**
     * These five views are held only so unbind can detach their click listeners: download,
     * share-image, share-link, first and second.
     */
    private View downloadView;

    private View shareImgView;

    private View shareLinkView;

    private View firstView;

    private View secondView;

    @UiThread
    public ShareFriendActivity_ViewBinding(ShareFriendActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Each row is found once and then cast, because the same view needs both its LinearLayout
        // field and a click listener.
        View view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
        target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
        downloadView = view;
        // The debouncing listener ignores taps that come in quick succession, so a fast double tap
        // on a row reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_img, "field 'llShareImg' and method 'onViewClicked'");
        target.llShareImg = Utils.castView(view, R.id.ll_share_img, "field 'llShareImg'", LinearLayout.class);
        shareImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_link, "field 'llShareLink' and method 'onViewClicked'");
        target.llShareLink = Utils.castView(view, R.id.ll_share_link, "field 'llShareLink'", LinearLayout.class);
        shareLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_bind_poster_code = Utils.findRequiredViewAsType(source, R.id.tv_bind_poster_code, "field 'tv_bind_poster_code'", TextView.class);
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
        // first and second have no activity fields, so they are looked up without a cast and kept
        // only for their listeners.
        view = Utils.findRequiredView(source, R.id.first, "method 'onViewClicked'");
        firstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.second, "method 'onViewClicked'");
        secondView = view;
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
        ShareFriendActivity target = this.target;
        // Throws on a second call, because target is cleared right after the first call passes
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.llDownload = null;
        target.llShareImg = null;
        target.llShareLink = null;
        target.tv_bind_poster_code = null;
        target.flBanner = null;
        target.vpBanner = null;

        // Listeners are removed after the activity fields are nulled. Each stored view is then
        // dropped, so the binding keeps no views.
        downloadView.setOnClickListener(null);
        downloadView = null;
        shareImgView.setOnClickListener(null);
        shareImgView = null;
        shareLinkView.setOnClickListener(null);
        shareLinkView = null;
        firstView.setOnClickListener(null);
        firstView = null;
        secondView.setOnClickListener(null);
        secondView = null;
    }
}
