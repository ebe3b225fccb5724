/*
 * Binds end-of-lease reasons into the same item_apply_cause layout as the cancel adapter, but it
 * marks selection with text colour and a border background instead of an icon.
 */
package com.bribeto.emall.module.ymzc.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 申请结束租赁原因
 */
public class ApplyEndLeaseCauseAdapter extends BaseQuickAdapter<CheckEntity, BaseViewHolder> {

    public ApplyEndLeaseCauseAdapter() {
        super(R.layout.item_apply_cause);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckEntity item) {
        helper.setText(R.id.item_title, StringUtil.nullToEmpty(item.getTitle()));
        // Both colour and background are chosen on every bind: checked rows get colorPrimary text
        // with bg_line_green_4, unchecked rows get font_color2 with bg_line_eeeeee_4.
        helper.setTextColor(R.id.item_title, ContextCompat.getColor(mContext, item.isChecked() ? R.color.colorPrimary : R.color.font_color2));
        helper.setBackgroundRes(R.id.item_apply_end_lease_cause_title_bg, item.isChecked() ? R.drawable.bg_line_green_4 : R.drawable.bg_line_eeeeee_4);
    }
}
