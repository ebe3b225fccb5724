package com.bribeto.emall.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;
import com.socks.library.KLog;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, Uri path, ImageView imageView, int width, int height) {
        KLog.d("public void displayImage");
        // Loading through the activity ties the request to that activity's lifecycle. The same
        // drawable id is passed to both placeholder and error, and the image is sized to width × height.
        Glide.with(activity)
                .load(path)
                .placeholder(2131231164)
                    .error(2131231164)
                .centerCrop()
                .override(width, height)
                .into(imageView);
    }
}
