/*
 * Binds one goods row in the category goods list: image, name, sale and rating counts, a
 * "¥"-prefixed price, and a recommendation tag shown only when the item carries one.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallCommGoodsBean;
import com.bribeto.emall.utils.StringUtil;

/**
 * 描    述：商品分类商品adapter
 */
public class ShopGoodsClassifyGoodsAdapter extends BaseQuickAdapter<EMallCommGoodsBean, BaseViewHolder> {

    public ShopGoodsClassifyGoodsAdapter() {
        super(R.layout.layout_shop_classify_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EMallCommGoodsBean item) {
        // The same drawable is used as the placeholder and as the error image.
        Glide.with(mContext).load(StringUtil.nullToEmpty(item.getGoods_img())).placeholder(2131231164).error(2131231164).into((ImageView) baseViewHolder.getView(R.id.iv_goods_image));

        baseViewHolder.setText(R.id.tv_goods_name, StringUtil.nullToEmpty(item.getGoods_name()));
        baseViewHolder.setText(2131363992, "热销 " + StringUtil.defaultIfEmpty(item.getSell_count(), "0"));
        baseViewHolder.setText(2131363823, "好评 " + StringUtil.defaultIfEmpty(item.getHaoping(), "0"));
        baseViewHolder.setText(R.id.tv_goods_money, "¥" + StringUtil.nullToEmpty(item.getDgoods_price()));
        // The tag view is shown only for a non-empty recommend string, and its text is set only in
        // that case, so a recycled row without one keeps its old text but hidden.
        baseViewHolder.setGone(2131363336, !StringUtil.isEmpty(item.getRecommend_str()));
        if (!StringUtil.isEmpty(item.getRecommend_str())) {
            baseViewHolder.setText(2131364066, StringUtil.nullToEmpty(item.getRecommend_str()));
        }
    }
}
