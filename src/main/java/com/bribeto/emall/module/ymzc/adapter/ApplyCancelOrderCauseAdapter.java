/*
 * Binds cancel-reason CheckEntity rows into item_apply_cause: each row shows its title, and a
 * check icon appears only on checked items.
 */
package com.bribeto.emall.module.ymzc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 取消订单原因
 */
public class ApplyCancelOrderCauseAdapter extends BaseQuickAdapter<CheckEntity, BaseViewHolder> {

    public ApplyCancelOrderCauseAdapter() {
        super(R.layout.item_apply_cause);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckEntity item) {
        helper.setText(R.id.item_title, StringUtil.nullToEmpty(item.getTitle()));

        // Both branches set visibility because row views are reused, and a reused row that was
        // checked would otherwise keep its icon; a null title shows as empty text.
        if (item.isChecked()) {
            helper.setVisible(R.id.item_apply_cancel_order_cause_check_icon, true);
            helper.setImageResource(R.id.item_apply_cancel_order_cause_check_icon, R.drawable.ic_select);
        } else {
            helper.setVisible(R.id.item_apply_cancel_order_cause_check_icon, false);
        }
    }
}
