/*
 * Shows each renewal period as a month chip whose look follows the item's checked flag: 1 gives
 * white text on the main-colored border, and any other value gives main-colored text on a gray
 * border.
 */
package com.bribeto.emall.module.lease.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseRenewalEntity;

public class RenewalAdapter extends BaseQuickAdapter<LeaseRenewalEntity.DataBean.CycleArrBean, BaseViewHolder> {

    public RenewalAdapter() {
        super(R.layout.item_renewal);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseRenewalEntity.DataBean.CycleArrBean item) {
        boolean isSelect = item.getChecked() == 1;
        helper.setText(R.id.tv_month, item.getDate_name());
        helper.setTextColor(R.id.tv_month, isSelect ? ContextCompat.getColor(mContext, R.color.write) : ContextCompat.getColor(mContext, R.color.main_color));
        helper.setBackgroundRes(R.id.tv_month, isSelect ? R.drawable.bg_border_r_main : R.drawable.bg_border_r_gray);
        // Chip taps go to the adapter's item child click listener rather than to an item click.
        helper.addOnClickListener(R.id.tv_month);
    }

}
