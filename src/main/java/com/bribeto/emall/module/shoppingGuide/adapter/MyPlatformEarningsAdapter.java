/*
 * Binds one earnings row for a single platform: the item's name goes in the date column, and the
 * platform name given to the constructor is repeated on every row.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPlatformEarningsEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 某个平台下的收益详情
 */

public class MyPlatformEarningsAdapter extends BaseQuickAdapter<DaoGouPlatformEarningsEntity.DataBean.TodayBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime, so every row shows the same platform.
     */
    private String platformName;

    public MyPlatformEarningsAdapter(String platformName) {
        super(R.layout.item_my_platform_earnings);
        this.platformName = platformName;
    }

    @Override
    protected void convert(BaseViewHolder holder, DaoGouPlatformEarningsEntity.DataBean.TodayBean item) {
        holder.setText(R.id.tvDate, StringUtil.nullToEmpty(item.getName()));
        holder.setText(R.id.tvPlatform, StringUtil.nullToEmpty(platformName));
        holder.setText(R.id.tvPayNum, StringUtil.nullToEmpty(item.getPay_num()));
        holder.setText(R.id.tvCjMoney, "¥" + StringUtil.nullToEmpty(item.getCj_money()));
        holder.setText(R.id.tvEarnings, "¥" + StringUtil.nullToEmpty(item.getJs_money()));
    }
}
