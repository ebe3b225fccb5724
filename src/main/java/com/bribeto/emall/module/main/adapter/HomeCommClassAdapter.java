/*
 * Binds each sub-category to a grid cell that shows the category name and its icon loaded with
 * Glide.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;

public class HomeCommClassAdapter extends BaseQuickAdapter<DaoGouPddGoodsListEntity.DataBeanX.SubCatBean, BaseViewHolder> {
    public HomeCommClassAdapter() {
        super(R.layout.item_fra_home_comm_class);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DaoGouPddGoodsListEntity.DataBeanX.SubCatBean goods) {
        helper.setText(R.id.item_fra_home_comm_class_name,goods.getCat_name());
        // DiskCacheStrategy.ALL keeps both the downloaded icon and its resized form on disk, so
        // rebinding the same cell reuses them; one placeholder drawable covers both the pending
        // and the failed state.
        Glide.with(mContext)
                .load(goods.getIcon_url())
                .placeholder(R.drawable.ic_loading_place_holder)
                .error(R.drawable.ic_loading_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ImageView)helper.getView(R.id.item_fra_home_comm_class_image)));
    }
}
