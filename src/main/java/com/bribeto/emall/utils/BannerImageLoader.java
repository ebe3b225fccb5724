/*
 * Loads a banner image from its path with Glide, center-cropped, showing the banner background
 * drawable while loading and on error, and caching the fetched source data on disk.
 */
package com.bribeto.emall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.yyydjk.library.BannerLayout;

public class BannerImageLoader implements BannerLayout.ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.drawable.ic_banner_bg).error(R.drawable.ic_banner_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }
}
