/*
 * Binds each string to an item_action_sheet row and hides the divider on the last row only: with 3
 * items, positions 0 and 1 show it and position 2 does not.
 */
package com.bribeto.emall.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class ActionSheetItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ActionSheetItemAdapter() {
        super(R.layout.item_action_sheet);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text_view,item);
        //设置是否显示分割线
        helper.setVisible(R.id.view_line,helper.getAdapterPosition()<(getItemCount()-1));
    }
}
