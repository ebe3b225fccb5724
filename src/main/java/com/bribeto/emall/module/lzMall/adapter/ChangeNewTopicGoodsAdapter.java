/*
 * Lists topic goods with image, name and stock tag, null text shown as empty. Tapping a row's root
 * opens GoodsDetailActivity with the item's goods_id under the "goods_id" extra.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallTopicEntity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 描述：换新产品列表
 */
public class ChangeNewTopicGoodsAdapter extends BaseQuickAdapter<EMallTopicEntity.DataBean.GoodsListBean, BaseViewHolder> {


    public ChangeNewTopicGoodsAdapter() {
        super(R.layout.item_change_new_topic_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallTopicEntity.DataBean.GoodsListBean item) {
        // No placeholder is set, so a recycled row can show the old image until the new one loads.
        Glide.with(mContext).load(item.getGoods_img()).into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_goods_name, StringUtil.nullToEmpty(item.getGoods_name()));
        helper.setText(R.id.tv_stock_tag, StringUtil.nullToEmpty(item.getStock_tag()));

        // The listener is set again on each bind and captures this bind's item, so a recycled row
        // opens the goods it now shows.
        helper.getView(R.id.rl_root).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("goods_id", item.getGoods_id()));
        });
    }
}
