/*
 * Renders renewal period choices as date chips whose look follows each bean's checked flag.
 */
package com.bribeto.emall.module.ymzw.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.RenewalMsgEntity;

/**
 * 续租
 */
public class RenewalAdapter extends BaseQuickAdapter<RenewalMsgEntity.DataBean.CycleArrBean, BaseViewHolder> {


    public RenewalAdapter() {
        super(R.layout.item_renewal);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewalMsgEntity.DataBean.CycleArrBean item) {
        // The checked flag is the only selection state here: true gives white text on the black
        // selector, false gives grayText on the plain one. Taps on tv_date go to the child-click
        // listener, which has to update the flags and refresh the list before the look changes.
        boolean checked = item.isChecked();
        helper.setText(R.id.tv_date, item.getDate_name()).
                setTextColor(R.id.tv_date, checked ? ContextCompat.getColor(mContext, R.color.colorWhite) : ContextCompat.getColor(mContext, R.color.grayText))
                .setBackgroundRes(R.id.tv_date, checked ? R.drawable.add_to_cart_now_selector_black : R.drawable.add_to_cart_now_selector)
                .addOnClickListener(R.id.tv_date);
    }
}
