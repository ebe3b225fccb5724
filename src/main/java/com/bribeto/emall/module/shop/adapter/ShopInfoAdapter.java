/*
 * Shows a shop's goods with the same item_classify layout as the category product list. Each row
 * gets its name, visit count, raw price text and a center-cropped Glide image.
 */
package com.bribeto.emall.module.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ShopInfoEntity;

//店铺详情
public class ShopInfoAdapter extends BaseQuickAdapter<ShopInfoEntity.DataBean.GoodsListBean, BaseViewHolder> {

    public ShopInfoAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopInfoEntity.DataBean.GoodsListBean item) {
        holder.setText(R.id.tv_name, item.getGoods_name());
        holder.setText(R.id.tv_hot, String.valueOf(item.getVisit_count()));
        // As in the category list, the price is turned into text unformatted.
        holder.setText(R.id.tv_price, String.valueOf(item.getDgoods_price()));
        Glide.with(mContext).load(item.getGoods_img())
                .placeholder(R.drawable.icon_def_classify).error(R.drawable.icon_def_classify).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((ImageView) holder.getView(R.id.iv_icon));
    }

}
