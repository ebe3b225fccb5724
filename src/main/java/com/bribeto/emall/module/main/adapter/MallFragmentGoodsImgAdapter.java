/*
 * Binds each image URL string to one image cell loaded with Glide, showing the loading placeholder
 * while pending and on failure.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class MallFragmentGoodsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MallFragmentGoodsImgAdapter() {
        super(R.layout.item_mall_goods_img);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The item string is passed to Glide directly as the model, so each entry must be a
        // loadable URL or path.
        Glide.with(mContext).load(item)
                .placeholder(R.drawable.ic_loading_place_holder)
                .error(R.drawable.ic_loading_place_holder)
                .into((ImageView) helper.getView(R.id.item_mall_goods_goods_img));
    }
}
