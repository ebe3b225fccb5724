/*
 * Binds each ad center entry to one item view, painting the entry's background colour and then
 * loading its image into that same view with Glide.
 */
package com.bribeto.emall.module.main.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPddIndexPddEntity;

public class HomeActivityAdapter extends BaseQuickAdapter<DaoGouPddIndexPddEntity.DataBeanX.AdCenterBean, BaseViewHolder> {
    public HomeActivityAdapter() {
        super(R.layout.item_fra_home_lm_act);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DaoGouPddIndexPddEntity.DataBeanX.AdCenterBean ad) {
        // Color.parseColor throws IllegalArgumentException when bgcolor is not a recognised colour
        // string such as #RRGGBB.
        helper.setBackgroundColor(R.id.item_fra_mine_ab_bg,Color.parseColor(ad.getBgcolor()));

        // No placeholder is set, so the background colour shows while the image loads; a failed
        // load shows the loading placeholder drawable.
        Glide.with(mContext).load(ad.getImg())
                .error(R.drawable.ic_loading_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into((ImageView) helper.getView(R.id.item_fra_mine_ab_bg));

    }
}
