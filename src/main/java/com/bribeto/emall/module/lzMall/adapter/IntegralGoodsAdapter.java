/*
 * Binds goods offered for points, each with an image, a name, a price made of points plus cash and
 * a struck-through original price.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallTaskEntity;

/**
 * 积分备货商品列表
 */
public class IntegralGoodsAdapter extends BaseQuickAdapter<EMallTaskEntity.DataBean.GoodsBean, BaseViewHolder> {

    public IntegralGoodsAdapter() {
        super(R.layout.adapter_integral_goods_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallTaskEntity.DataBean.GoodsBean item) {
        TextView tv = helper.getView(R.id.tv_base_price);
        // Replaces the view's paint flags with anti-aliasing plus strike-through, so the original
        // price always appears crossed out.
        tv.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(item.getGoods_img()).placeholder(R.drawable.img_avatar).error(R.drawable.img_avatar).into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_name, item.getGoods_name());//商品名称
        // With jifen 100 and goods_price 9.9 the row reads "100积分+" followed by "¥9.9", with the
        // points and cash parts in separate views.
        helper.setText(R.id.tv_integral_amount, item.getJifen() + "积分+");//积分
        helper.setText(R.id.tv_money, "¥" + item.getGoods_price());//商品价格
        helper.setText(R.id.tv_base_price, "¥" + item.getMarket_price());//原价
    }
}
