/*
 * Shows each cancellation reason as a text row whose selected mark follows the item's own checked
 * flag. The screen changes the selection by updating those flags and refreshing the list, because
 * the adapter keeps no selection state of its own.
 */
package com.bribeto.emall.module.rescueMaintenance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.RescueCancelCauseEntity;

/**
 * @desc 取消订单原因adapter
 */

public class OrderCancelCauseAdapter extends BaseQuickAdapter<RescueCancelCauseEntity.DataBean, BaseViewHolder> {

    public OrderCancelCauseAdapter() {
        super(R.layout.item_choose_cause);
    }

    @Override
    protected void convert(BaseViewHolder helper, RescueCancelCauseEntity.DataBean item) {
        helper.setText(R.id.tv_content, item.getValue());
        helper.setChecked(R.id.iv_selected, item.isChecked());
    }
}
