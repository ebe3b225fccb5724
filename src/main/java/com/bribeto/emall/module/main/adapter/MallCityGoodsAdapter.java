/*
 * Binds city goods or shop entries to a row of cells, each with an image and a price formatted by
 * CommUtil. Margins are chosen by the cell's position so that the first and last cells get wider
 * outer edges.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

public class MallCityGoodsAdapter extends BaseQuickAdapter<EMallIndexEntity.DataBean.CityGoodsOrShopBean, BaseViewHolder> {

    public MallCityGoodsAdapter() {
        super(R.layout.item_city_goods);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, EMallIndexEntity.DataBean.CityGoodsOrShopBean item) {
        // Margins are edited on the item's existing params, and both sides are set per position.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first item gets left 10, the last gets left 5 and right 10, and every other item gets left 5.
        if (holder.getAdapterPosition() == 0) {
            // A single item also takes this branch and gets left 10dp and right 0.
            params.leftMargin = JUtils.dpToPx(10.0F);
            params.rightMargin = 0;
        } else {
            // With five items, position 4 lands here and gets left 5dp and right 10dp, while
            // positions 1 to 3 take the else branch.
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                params.leftMargin = JUtils.dpToPx(5.0F);
                params.rightMargin = JUtils.dpToPx(10.0F);
            } else {
                params.leftMargin = JUtils.dpToPx(5.0F);
                params.rightMargin = 0;
            }
        }
        // Setting the edited params again makes the view request a new layout with the new
        // margins.
        holder.itemView.setLayoutParams(params);
        // A null URL becomes an empty string, which fails to load and shows default_light.
        Glide.with(mContext).load(StringUtil.nullToEmpty(item.getGoods_img()))
                .placeholder(R.drawable.ic_loading_place_holder)
                .error(R.drawable.default_light)
                .into((ImageView) holder.getView(R.id.item_city_goods_img));

        holder.setText(R.id.item_city_goods_price, CommUtil.getInstance().formatPrice(item.getDgoods_price()));
    }
}
