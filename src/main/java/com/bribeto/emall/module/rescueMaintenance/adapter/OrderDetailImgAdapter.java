/*
 * Shows each photo of an order detail as an image cell; the items are plain URL strings passed
 * straight to Glide, with the default logo drawable used as the placeholder and again on load
 * failure.
 */
package com.bribeto.emall.module.rescueMaintenance.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

/**
 * @desc 订单详情照片adapter
 */

public class OrderDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderDetailImgAdapter() {
        super(R.layout.item_order_rescue_detail_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).placeholder(R.drawable.default_img_logo).error(R.drawable.default_img_logo).into((ImageView) helper.getView(R.id.iv_img));
    }
}
