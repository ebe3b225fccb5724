/*
 * Loads each goods-detail image URL into its row with Glide, showing ic_def while the image loads
 * and when it fails.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

/**
 * 商品详情图片适配器
 */
public class GoodsDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailImageAdapter() {
        super(R.layout.item_goods_detail_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // DATA keeps only the downloaded source in the disk cache, not resized copies.
        Glide.with(mContext)
                .load(item)
                .placeholder(R.drawable.ic_def)
                .error(R.drawable.ic_def)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into((ImageView) holder.getView(R.id.photoView));
    }
}
