/*
 * Binds topic goods cards with image, name, sale price, struck-through market price and an
 * optional share reward. Both the share area and the card itself open GoodsDetailActivity for the
 * goods id. The bottom margin is adjusted so that only the last card gets extra spacing.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallTopicEntity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

public class TopicGoodsAdapter extends BaseQuickAdapter<EMallTopicEntity.DataBean.GoodsListBean, BaseViewHolder> {
    public TopicGoodsAdapter() {
        super(R.layout.item_mall_topic_goods_horizontal);
    }

    @Override
    protected void convert(BaseViewHolder holder, EMallTopicEntity.DataBean.GoodsListBean item) {
        Glide.with(mContext).load(item.getGoods_img())
                .placeholder(R.drawable.mall_default)
                .error(R.drawable.mall_default)
                .into((ImageView) holder.getView(R.id.iv_product));
        holder.setText(R.id.tv_product_name, StringUtil.nullToEmpty(item.getGoods_name()));
        holder.setText(R.id.tv_price, CommUtil.getInstance().formatPrice(StringUtil.nullToEmpty(item.getDgoods_price())));
        holder.setText(R.id.tv_market_price, "\u00A5" + CommUtil.getInstance().formatPrice(StringUtil.nullToEmpty(item.getDmarket_price())));
        //删除线
        TextView textView = holder.getView(R.id.tv_market_price);
        // Setting the flags replaces any others on the paint, leaving only strike-through and
        // anti-aliasing.
        textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.setText(R.id.tv_give_money, "分享奖\u00A5" + CommUtil.getInstance().formatPrice(StringUtil.nullToEmpty(item.getInvite_money())));
        // setGone shows the reward block only when the value is above zero. A null or empty
        // invite_money counts as 0 and hides the block, as does 0.00.
        holder.setGone(R.id.ll_give_money, Double.parseDouble(StringUtil.defaultIfEmpty(item.getInvite_money(), "0")) > 0);
        // Both listeners are reassigned on every bind, so a recycled card opens the goods it
        // currently shows.
        holder.getView(R.id.ll_share).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                    .putExtra("goods_id", item.getGoods_id()));
        });
        holder.getView(R.id.ll_item_mall_product).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                    .putExtra("goods_id", item.getGoods_id()));
        });
        //处理最后一位的边距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.ll_item_mall_product).getLayoutParams();
        // The margin is set back to 0 for all other positions because a recycled view may still
        // carry the 10dp of a former last item. With 5 items, only position 4 gets the margin.
        layoutParams.bottomMargin = holder.getAdapterPosition() == getItemCount() - 1 ? JUtils.dpToPx(10) : 0;
        holder.getView(R.id.ll_item_mall_product).setLayoutParams(layoutParams);
    }
}
