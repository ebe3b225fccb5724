/*
 * Draws a row of string tabs. The selected tab is taller and flush to the top, with rounded top
 * corners, a white background and primary-color text. Other tabs sit lower with gray text, and the
 * outermost ones round only their outer top corner. setSelectedPosition moves the selection and
 * rebinds all tabs.
 */
package com.bribeto.emall.module.lzMall.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.RoundCornerLayout;

/**
 * 描述：创建订单Tab
 */
public class CreateOrderTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The first tab is selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public CreateOrderTabAdapter() {
        super(R.layout.item_create_order_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tab, item);
        RoundCornerLayout rcl = helper.getView(R.id.rcl_round_tab);
        // The cast requires rcl_round_tab to be the item's root view, laid out directly in the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.rcl_round_tab).getLayoutParams();
        // Selected: margin 0dp plus height 50dp; unselected: margin 10dp plus height 40dp. Both
        // end 50dp down, so tab bottoms line up.
        if (helper.getAdapterPosition() == selectedPosition) {
            layoutParams.topMargin = JUtils.dpToPx(0.0f);
            layoutParams.height = JUtils.dpToPx(50.0f);
            rcl.setCorners(true, true, false, false);
            helper.setBackgroundColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.qmui_config_color_white));
            helper.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            layoutParams.topMargin = JUtils.dpToPx(10.0f);
            layoutParams.height = JUtils.dpToPx(40.0f);
            // Corners are reset first because rows are recycled. Then the first tab gets top-left
            // and the last gets top-right; with a single tab both checks pass and the second call
            // wins, leaving only top-right rounded.
            rcl.setCorners(false, false, false, false);
            if (helper.getAdapterPosition() == 0) {
                rcl.setCorners(true, false, false, false);
            }
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                rcl.setCorners(false, true, false, false);
            }
            helper.setBackgroundColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.colorWhite));
            helper.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.qmui_config_color_gray_4));
        }
        // Writing the params back applies the changed margin and height.
        helper.getView(R.id.rcl_round_tab).setLayoutParams(layoutParams);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
