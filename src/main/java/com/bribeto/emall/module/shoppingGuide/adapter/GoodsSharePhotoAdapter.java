/*
 * Shows one selectable share photo: a checkbox bound to the item's checked flag, a close icon, and
 * the image itself.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CheckEntity;

public class GoodsSharePhotoAdapter extends BaseQuickAdapter<CheckEntity, BaseViewHolder> {

    public GoodsSharePhotoAdapter() {
        super(R.layout.item_goods_share_photo);
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckEntity item) {
        holder.setChecked(R.id.checkBox, item.isChecked());
        // Clicks on these three children go to the adapter's item-child click listener, which
        // receives the tapped view and row position.
        holder.addOnClickListener(R.id.checkBox, R.id.ivClose, R.id.ivImage);
        // The image URL is carried in the item's title field.
        Glide.with(mContext)
                .load(item.getTitle())
                .placeholder(R.drawable.ic_def)
                .error(R.drawable.ic_def)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.getView(R.id.ivImage));
    }
}
