package com.bribeto.emall.module.lease.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

/**
 * Rows carry no typed data; each row only reports taps on its arrow row and draws a divider.
 */
public class RepaymentScheduleAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public RepaymentScheduleAdapter() {
        super(R.layout.item_repayment_schedule);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.addOnClickListener(R.id.iv_arrow);
        // The divider is visible on every row except the last.
        helper.setGone(R.id.v_line, (helper.getAdapterPosition() != getItemCount()-1));
    }

}
