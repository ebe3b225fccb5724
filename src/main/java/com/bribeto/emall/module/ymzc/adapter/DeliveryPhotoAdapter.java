/*
 * Shows delivery photos from a list of image URL strings in a grid or list of item_delivery_photo
 * rows.
 */
package com.bribeto.emall.module.ymzc.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

/**
 * 配货工单-物品照片适配器
 */
public class DeliveryPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DeliveryPhotoAdapter() {
        super(R.layout.item_delivery_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null or empty URLs start no load; the default image is shown instead.
        if (item != null && !item.isEmpty()) {
            // The default image serves as both placeholder and error image, so a failed URL still
            // shows something.
            Glide.with(mContext)
                    .load(item)
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into((ImageView) helper.getView(R.id.item_delivery_photo_img));
        } else {
            ImageView img = helper.getView(R.id.item_delivery_photo_img);
            // Cancels any load left on the reused view from an earlier item before the default
            // image is set, so the old photo cannot appear late.
            Glide.with(mContext).clear(img);
            img.setImageResource(R.drawable.ic_default_img);
        }
    }
}
