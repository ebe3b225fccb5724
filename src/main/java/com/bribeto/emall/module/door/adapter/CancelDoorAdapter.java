/*
 * Binds each cancel-reason entry to a row of item_cancel_door, showing its text and a checkbox
 * that follows the entry's checked flag.
 */
package com.bribeto.emall.module.door.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CancelReasonEntity;

import java.util.List;

/**
 * 接单取消原因
 */

public class CancelDoorAdapter extends BaseQuickAdapter<CancelReasonEntity.DataBean,BaseViewHolder>{

    public CancelDoorAdapter(List<CancelReasonEntity.DataBean> data) {
        super(R.layout.item_cancel_door, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelReasonEntity.DataBean item) {
        helper.setText(R.id.tv_reason,item.getValue());
        // The checkbox state comes from the item, not from the view, so a recycled row shows the
        // selection stored on the item it is bound to.
        helper.setChecked(R.id.cb_reason,item.isChecked());
    }
}
