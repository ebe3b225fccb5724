/*
 * Binds each show entry to a head cell that shows its name and its logo loaded with Glide, using
 * the loading placeholder for both the pending and the failed state.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.IndexEntity;

public class IndexHeadAdapter extends BaseQuickAdapter<IndexEntity.DataBean.ShowDinfoBean, BaseViewHolder> {
    public IndexHeadAdapter() {
        super(R.layout.item_fra_index_head_show);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexEntity.DataBean.ShowDinfoBean goods) {
        helper.setText(R.id.item_fra_index_title,goods.getName());

        // AUTOMATIC lets Glide choose disk caching by image source, so remote logos are cached as
        // downloaded data.
        Glide.with(mContext).load(goods.getLogo())
                .placeholder(R.drawable.ic_loading_place_holder)
                .error(R.drawable.ic_loading_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into((ImageView) helper.getView(R.id.item_fra_index_img));
    }
}
