/*
 * Lays out lease start-month options three to a row. Each option shows its start month as a label
 * and is highlighted when its is_select flag is 1.
 */
package com.bribeto.emall.module.ymzc.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.RentInfoEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 租赁起始月适配器
 */
public class LeaseStartMonthAdapter extends BaseQuickAdapter<RentInfoEntity.DataBean.LoanTypeBean.ChildenBean, BaseViewHolder> {

    public LeaseStartMonthAdapter() {
        super(R.layout.item_lease_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentInfoEntity.DataBean.LoanTypeBean.ChildenBean item) {
        View root = helper.getView(R.id.item_lease_type_root);

        //经过3整数倍，去掉右内边距
        if (((helper.getAdapterPosition() + 1) % 3) == 0) {
            // (position + 1) % 3 == 0 matches positions 2, 5, 8 and so on, the third cell of each
            // row, which loses its right padding; all others get 10dp on both sides.
            root.setPadding(JUtils.dpToPx(10.0F), JUtils.dpToPx(5.0F), 0, JUtils.dpToPx(5.0F));
        } else {
            root.setPadding(JUtils.dpToPx(10.0F), JUtils.dpToPx(5.0F), JUtils.dpToPx(10.0F), JUtils.dpToPx(5.0F));
        }

        // The month number is turned into text and suffixed, so 3 becomes "3个月起租".
        helper.setText(R.id.item_lease_type_title, StringUtil.nullToEmpty(String.valueOf(item.getStart_months())).concat("个月起租"));

        // Only is_select equal to 1 counts as selected; any other value gets the unselected style.
        if(item.getIs_select() == 1) {
            //选中
            helper.setTextColor(R.id.item_lease_type_title, ContextCompat.getColor(mContext, R.color.colorPrimary));
            helper.setBackgroundRes(R.id.item_lease_type_title, R.drawable.bg_line_green_2);
        } else {
            helper.setTextColor(R.id.item_lease_type_title, ContextCompat.getColor(mContext, R.color.font_color2));
            helper.setBackgroundRes(R.id.item_lease_type_title, R.drawable.bg_line_eeeeee_2);
        }
    }
}
