/*
 * Binds the detailed coupon list: face value or discount, rules, scope, validity and a claim
 * button whose text and style follow the claim state.
 */
package com.bribeto.emall.module.lzMall.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallGoodsDetailEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 商品详情-优惠券
 */
public class GoodsMoreCouponAdapter extends BaseQuickAdapter<EMallGoodsDetailEntity.DataBean.CouponBean, BaseViewHolder> {

    public GoodsMoreCouponAdapter() {
        super(R.layout.adapter_goods_more_coupon_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallGoodsDetailEntity.DataBean.CouponBean item) {
        // The amount block is shown only for money coupons, meaning money above zero.
        helper.setGone(R.id.rl_coupon_content,item.getMoney() > 0);//显示金额优惠券
        // Discount coupons show zekou times ten with at most one decimal, cut off rather than
        // rounded: 0.75 gives "7.5折" and 0.875 gives "8.7折".
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);
        helper.setText(R.id.tv_coupon_price, item.getMoney() > 0 ? CommUtil.getInstance().formatDecimal(item.getMoney()) : (df.format(item.getZekou() * 10) + "折"));//优惠券
        helper.setText(R.id.tv_coupon_rule, StringUtil.nullToEmpty(item.getCondition_txt()));//优惠券规则
        helper.setText(R.id.tv_coupon_name, StringUtil.nullToEmpty(item.getCc_name()));//优惠券名称
        helper.setText(R.id.tv_coupon_scope, StringUtil.nullToEmpty(item.getUse_txt()));//使用范围
        helper.setText(R.id.tv_coupon_use_time, StringUtil.nullToEmpty(item.getUse_time_text()));//优惠券有效期
        helper.setText(R.id.tv_coupon_remark, StringUtil.nullToEmpty(item.getCondition_text()));//优惠券规则描述
        helper.setGone(R.id.iv_received, item.getIs_get() == 1);//是否已领取
        // State 1 gets the grey bordered look; any other state, including 2, keeps the stroke
        // background with white text.
        helper.setBackgroundRes(R.id.tv_coupons_expired, item.getIs_get() == 1 ? R.drawable.bg_coupons_use_border : R.drawable.bg_coupons_receive_stroke);
        helper.setTextColor(R.id.tv_coupons_expired, ContextCompat.getColor(mContext, item.getIs_get() == 1 ? R.color.color99 : R.color.white));
        // 0 reads "领取", 1 "已领取", 2 "助力中", and any other value leaves the button blank; the click
        // is registered in every state.
        helper.setText(R.id.tv_coupons_expired, item.getIs_get() == 0 ? "领取" : item.getIs_get() == 1 ? "已领取" : item.getIs_get() == 2 ? "助力中" : "");
        helper.addOnClickListener(R.id.tv_coupons_expired);
    }
}
