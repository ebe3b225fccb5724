/*
 * Binds each group-buy entry to a goods card with an image, name, short name, activity price and a
 * struck-through original price. Both prices pass through CommUtil's decimal formatter, and the
 * original price also gets a ¥ prefix.
 */
package com.bribeto.emall.module.main.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

public class MallFragmentGoodsAdapter extends BaseQuickAdapter<EMallIndexEntity.DataBean.GrouponListBean, BaseViewHolder> {

    public MallFragmentGoodsAdapter() {
        super(R.layout.item_mall_goods);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, EMallIndexEntity.DataBean.GrouponListBean item) {
        // No request is made for a null or empty image URL.
        if (!StringUtil.isEmpty(item.getGoods_img())) {
            Glide.with(mContext).load(item.getGoods_img())
                    .placeholder(R.drawable.ic_loading_place_holder)
                    .error(R.drawable.ic_loading_place_holder)
                    .into((ImageView) helper.getView(R.id.item_mall_goods_goods_img));
        }
        helper.setText(R.id.item_mall_goods_goods_name, StringUtil.nullToEmpty(item.getGoods_name()));
        helper.setText(R.id.item_mall_goods_goods_3, StringUtil.nullToEmpty(item.getGoods_short_name()));
        // The activity price has no ¥ prefix, while the original price below carries one.
        helper.setText(R.id.item_city_goods_price, CommUtil.getInstance().formatDecimal(item.getActivity_price()));
        helper.setText(R.id.item_fra_home_recommend_goods_old_price, "¥" + CommUtil.getInstance().formatDecimal(item.getDgoods_price()));
        TextView money = helper.getView(R.id.item_fra_home_recommend_goods_old_price);
        // setPaintFlags replaces all flags, so anti-aliasing is set together with the
        // strike-through.
        money.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
