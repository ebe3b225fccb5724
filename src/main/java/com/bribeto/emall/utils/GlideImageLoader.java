package com.bribeto.emall.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;
import com.socks.library.KLog;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void a(Activity activity, Uri path, ImageView imageView, int width, int height) {
        KLog.a("public void displayImage");
        // Loading through the activity ties the request to that activity's lifecycle. The same
        // drawable id is passed to both .c and .a, and the image is sized to width × height.
        Glide.with(activity)
                .load(path)
                .c(2131231164)
                    .a(2131231164)
                .b()
                .a(width, height)
                .a(imageView);
    }
}
