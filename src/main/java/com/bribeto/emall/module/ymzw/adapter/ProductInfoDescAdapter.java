/*
 * Shows a product's description as a column of images. Each string is a URL that Glide loads into
 * iv_desc_photo, using default_image as both placeholder and error drawable, with the source data
 * cached on disk.
 */
package com.bribeto.emall.module.ymzw.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class ProductInfoDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ProductInfoDescAdapter() {
        super(R.layout.item_product_info_desc);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Glide.with(mContext)
                .load(item)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into((ImageView) helper.getView(R.id.iv_desc_photo));
    }
}
