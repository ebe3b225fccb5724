/*
 * Binds each ad center entry to an image-only cell, loading the entry's image with Glide into the
 * item's single image view.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPddIndexPddEntity;

public class HomeMemberSaleAdapter extends BaseQuickAdapter<DaoGouPddIndexPddEntity.DataBeanX.AdCenterBean, BaseViewHolder> {
    public HomeMemberSaleAdapter() {
        super(R.layout.item_fra_home_member_sale);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DaoGouPddIndexPddEntity.DataBeanX.AdCenterBean goods) {
        // No text is bound, so the cell shows only this image; the loading placeholder appears
        // during the request and again on failure, and AUTOMATIC lets Glide pick the disk cache
        // policy by image source.
        Glide.with(mContext)
                .load(goods.getImg())
                .placeholder(R.drawable.ic_loading_place_holder)
                .error(R.drawable.ic_loading_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(((ImageView)helper.getView(R.id.item_fra_home_member_sale_image)));

    }
}
