/*
 * Lists the spare parts of a rescue order, one row per goods entry, showing its image, name,
 * specification text and quantity.
 */
package com.bribeto.emall.module.rescueMaintenance.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.RescueOrderDetailEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * @desc 订单配件adapter
 */

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<RescueOrderDetailEntity.DataBean.GoodsBean, BaseViewHolder> {

    public OrderDetailGoodsAdapter() {
        super(R.layout.item_order_rescue_detail_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, RescueOrderDetailEntity.DataBean.GoodsBean item) {
        // Glide shows the default logo while the image loads and again if the load fails.
        Glide.with(mContext).load(item.getGoods_img()).placeholder(R.drawable.default_img_logo).error(R.drawable.default_img_logo).into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, StringUtil.nullToEmpty(item.getGoods_name()));
        helper.setText(R.id.tv_goods_detail, StringUtil.nullToEmpty(item.getGuige()));
        // The quantity is prefixed with x, so a count of 2 reads "x2" and a null count gives just
        // "x".
        helper.setText(R.id.tv_goods_amount, "x" + StringUtil.nullToEmpty(item.getGoods_number()));
    }
}
