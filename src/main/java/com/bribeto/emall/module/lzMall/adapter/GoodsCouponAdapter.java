/*
 * Binds coupon rows for a bottom sheet and switches between a receive background and a status icon
 * by the coupon's is_get value.
 */
package com.bribeto.emall.module.lzMall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallGoodsDetailEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 用于 商品 详情底部半弹窗
 */
public class GoodsCouponAdapter extends BaseQuickAdapter<EMallGoodsDetailEntity.DataBean.CouponBean, BaseViewHolder> {

    public GoodsCouponAdapter() {
        super(R.layout.adapter_goods_coupon_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallGoodsDetailEntity.DataBean.CouponBean item) {
        helper.setText(R.id.tv_coupon_title, StringUtil.nullToEmpty(item.getCc_name()));//优惠券名称
        helper.setText(R.id.tv_coupon_valid_time, StringUtil.nullToEmpty(item.getUse_time_text()));//优惠券有效期
        // is_get 0 shows only the receive background; any other value hides it and shows the icon,
        // using the got image for 1 and the other image for anything else.
        helper.setGone(R.id.rl_receive_bg, item.getIs_get() == 0);//领取背景
        helper.setGone(R.id.iv_coupon_icon, item.getIs_get() != 0);//优惠券图标
        helper.setImageResource(R.id.iv_coupon_icon, item.getIs_get() == 1 ? R.drawable.ic_coupon_get : R.drawable.ic_coupon_nouse);//优惠券图标
        // Clicks on the background and icon reach the child-click listener only for coupons whose
        // is_get is not 1.
        if (item.getIs_get() != 1)
            helper.addOnClickListener(R.id.rl_receive_bg, R.id.iv_coupon_icon);
    }
}
