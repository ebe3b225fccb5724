/*
 * Lists the reason messages from TuizuTipBean entries and colours each one by its bean's checked
 * flag.
 */
package com.bribeto.emall.module.ymzw.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.RetreatReasonEntity;

/**
 * 申请退祖原因适配器
 */
public class RetreatReasonAdapter extends BaseQuickAdapter<RetreatReasonEntity.DataBean.TuizuTipBean, BaseViewHolder> {


    /**
     * Because the constructor is protected, only this package or a subclass can create the
     * adapter.
     */
    protected RetreatReasonAdapter() {
        super(R.layout.item_retreat_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetreatReasonEntity.DataBean.TuizuTipBean item) {
        helper.setText(R.id.tv_reason, item.getMsg());
        // Checked entries use grayText and unchecked ones use colorTextItemPrice; nothing here
        // changes the flag.
        helper.setTextColor(R.id.tv_reason, item.isChecked() ? ContextCompat.getColor(mContext, R.color.grayText) : ContextCompat.getColor(mContext,R.color.colorTextItemPrice));
    }
}
