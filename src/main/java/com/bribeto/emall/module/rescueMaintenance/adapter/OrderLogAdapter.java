/*
 * Draws an order's progress log as a vertical timeline, where each row has a dot, text, time and
 * connector lines above and below. The position given to the constructor marks the current step:
 * rows before it are styled as done, the row at it as current, and rows after it as pending. Every
 * branch resets visibility, the dot image and the colours, because a recycled row keeps the
 * previous row's settings.
 */
package com.bribeto.emall.module.rescueMaintenance.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.RescueOrderDetailLogEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * @desc 订单日志adapter
 */

public class OrderLogAdapter extends BaseQuickAdapter<RescueOrderDetailLogEntity.DataBean, BaseViewHolder> {

    /**
     * Adapter position of the current step; it is fixed at construction and no method here changes
     * it.
     */
    private int currentPosition;

    public OrderLogAdapter(int currentPosition) {
        super(R.layout.item_order_rescue_detail_log);
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, RescueOrderDetailLogEntity.DataBean item) {
        // The top connector is hidden for the first row and the bottom connector for the last;
        // with four rows, row 0 shows only its bottom line and row 3 only its top line.
        helper.setGone(R.id.v_top, helper.getAdapterPosition() > 0);
        helper.setGone(R.id.v_bottom, helper.getAdapterPosition() < getItemCount() - 1);
        helper.setText(R.id.tv_log_content, StringUtil.nullToEmpty(item.getName()));
        helper.setText(R.id.tv_log_time, StringUtil.nullToEmpty(item.getTime()));
        TextView contentTextView = helper.getView(R.id.tv_log_content);

        if (helper.getAdapterPosition() < currentPosition) {
            //已完成
            contentTextView.setTypeface(Typeface.DEFAULT);
            contentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
            helper.setGone(R.id.v_dot_solid_circle, true);
            helper.setGone(R.id.iv_dot_won_mark, false);
            helper.setImageResource(R.id.v_dot_solid_circle, R.drawable.dot_round_solid);
            helper.setBackgroundColor(R.id.v_top,ContextCompat.getColor(mContext,R.color.c_333333));
            helper.setBackgroundColor(R.id.v_bottom,ContextCompat.getColor(mContext,R.color.c_333333));
        } else if (helper.getAdapterPosition() == currentPosition) {
            //当前进度
            contentTextView.setTypeface(Typeface.DEFAULT_BOLD);
            contentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c_006cff));
            // At the current step the dot is hidden and the mark icon is shown in its place, and
            // only the bottom connector takes the pending colour c_4ca1ff.
            helper.setGone(R.id.v_dot_solid_circle, false);
            helper.setGone(R.id.iv_dot_won_mark, true);
            helper.setBackgroundColor(R.id.v_top,ContextCompat.getColor(mContext,R.color.c_333333));
            helper.setBackgroundColor(R.id.v_bottom,ContextCompat.getColor(mContext,R.color.c_4ca1ff));
        } else if (helper.getAdapterPosition() > currentPosition) {
            //未完成
            contentTextView.setTypeface(Typeface.DEFAULT);
            contentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c_006cff));
            helper.setGone(R.id.v_dot_solid_circle, true);
            helper.setGone(R.id.iv_dot_won_mark, false);
            helper.setImageResource(R.id.v_dot_solid_circle, R.drawable.dot_round_hollow);
            helper.setBackgroundColor(R.id.v_top,ContextCompat.getColor(mContext,R.color.c_4ca1ff));
            helper.setBackgroundColor(R.id.v_bottom,ContextCompat.getColor(mContext,R.color.c_4ca1ff));
        }
    }
}
