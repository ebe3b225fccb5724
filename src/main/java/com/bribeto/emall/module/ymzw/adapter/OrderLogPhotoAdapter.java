/*
 * Loads one photo URL per cell into iv_photo with Glide, shows default_image while loading and on
 * failure, and caches the fetched source data on disk.
 */
package com.bribeto.emall.module.ymzw.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class OrderLogPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public OrderLogPhotoAdapter() {
        super(R.layout.item_recycle_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Null or empty URLs return before any load starts, so the cell keeps whatever drawable it
        // already had.
        if (item == null || item.isEmpty()) {
            return;
        }

        Glide.with(mContext)
                .load(item)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into((ImageView) helper.getView(R.id.iv_photo));
    }
}
