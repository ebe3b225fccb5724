/*
 * Shows each log photo URL in an item_order_log_image cell, loading through Glide with a default
 * photo as placeholder and error image and caching the fetched source data on disk.
 */
package com.bribeto.emall.module.lease.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class OrderLogPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderLogPhotoAdapter() {
        super(R.layout.item_order_log_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        // A null or empty URL makes no Glide request at all.
        if (url != null && !url.isEmpty()) {
            Glide.with(mContext).load(url).placeholder(R.drawable.ic_default_photo).error(R.drawable.ic_default_photo).diskCacheStrategy(DiskCacheStrategy.DATA).into((ImageView) helper.getView(R.id.iv_image));
        }
    }
}
