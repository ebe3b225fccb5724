/*
 * Shows one product per row of the item_classify layout: its name, its visit count and its raw
 * price value as text, plus a center-cropped product image loaded with Glide. Rows come from the
 * data list that BaseQuickAdapter holds.
 */
package com.bribeto.emall.module.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.AllProductEntity;

public class ClassifyAdapter extends BaseQuickAdapter<AllProductEntity.DataBeanX.ListBean.DataBean, BaseViewHolder> {

    public ClassifyAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllProductEntity.DataBeanX.ListBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getGoods_name());
        holder.setText(R.id.tv_hot, String.valueOf(item.getVisit_count()));
        // The price is turned into text with String.valueOf and no decimal formatting.
        holder.setText(R.id.tv_price, String.valueOf(item.getDgoods_price()));
        // The same drawable is shown while the image loads and stays if the load fails.
        Glide.with(mContext).load(item.getGoods_img())
                .placeholder(R.drawable.icon_def_classify).error(R.drawable.icon_def_classify).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((ImageView) holder.getView(R.id.iv_icon));
    }

}
