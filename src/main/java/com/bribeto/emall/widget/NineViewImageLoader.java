package com.bribeto.emall.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bribeto.emall.R;

public class NineViewImageLoader implements NineGridView.ImageLoader {
    @Override
    public void displayImage(Context context, ImageView imageView, String url) {
        // Loads url into imageView with Glide, passing default_goods_no_bg as both placeholder and error.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.default_goods_no_bg).error(R.drawable.default_goods_no_bg)
                .into(imageView);
    }
}
