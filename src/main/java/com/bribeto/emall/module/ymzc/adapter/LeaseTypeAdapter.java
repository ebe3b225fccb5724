/*
 * Shows lease types as CheckEntity options three to a row in item_lease_type, with the same
 * padding and selected style as the start-month adapter.
 */
package com.bribeto.emall.module.ymzc.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CheckEntity;

/**
 * 租赁类型
 */
public class LeaseTypeAdapter extends BaseQuickAdapter<CheckEntity, BaseViewHolder> {

    public LeaseTypeAdapter() {
        super(R.layout.item_lease_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckEntity item) {
        View root = helper.getView(R.id.item_lease_type_root);

        //经过3整数倍，去掉右内边距
        if (((helper.getAdapterPosition() + 1) % 3) == 0) {
            // Positions 2, 5, 8 and so on end each row of three and drop their right padding;
            // padding is always set because cells are reused at other positions.
            root.setPadding(JUtils.dpToPx(10.0F), JUtils.dpToPx(5.0F), 0, JUtils.dpToPx(5.0F));
        } else {
            root.setPadding(JUtils.dpToPx(10.0F), JUtils.dpToPx(5.0F), JUtils.dpToPx(10.0F), JUtils.dpToPx(5.0F));
        }

        // Unlike the other CheckEntity adapters, the title is set as given with no null-to-empty
        // conversion.
        helper.setText(R.id.item_lease_type_title, item.getTitle());

        // Selection comes only from isChecked; green text and border when checked, grey otherwise.
        if(item.isChecked()) {
            //选中
            helper.setTextColor(R.id.item_lease_type_title, ContextCompat.getColor(mContext, R.color.colorPrimary));
            helper.setBackgroundRes(R.id.item_lease_type_title, R.drawable.bg_line_green_2);
        } else {
            helper.setTextColor(R.id.item_lease_type_title, ContextCompat.getColor(mContext, R.color.font_color2));
            helper.setBackgroundRes(R.id.item_lease_type_title, R.drawable.bg_line_eeeeee_2);
        }
    }
}
