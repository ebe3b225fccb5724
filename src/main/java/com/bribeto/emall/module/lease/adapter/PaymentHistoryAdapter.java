/*
 * Fills one item_payment_history row per installment record with its period, amount, date,
 * principal, interest, penalty and repayment method, and hides the divider under the last row.
 */
package com.bribeto.emall.module.lease.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeasePaymentHistoryEntity;
import com.bribeto.emall.utils.StringUtil;

public class PaymentHistoryAdapter extends BaseQuickAdapter<LeasePaymentHistoryEntity.DataBean.ListBean, BaseViewHolder> {

    public PaymentHistoryAdapter() {
        super(R.layout.item_payment_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeasePaymentHistoryEntity.DataBean.ListBean item) {
        // Taps on the row's header reach the adapter's item child click listener, not an item click.
        helper.addOnClickListener(R.id.custom_header_root);
        helper.setText(R.id.tv_periods, StringUtil.nullToEmpty(item.getQishu()));
        // The ¥ sign is added in code, so a null value still shows the bare sign.
        helper.setText(R.id.tv_amount, "¥" + StringUtil.nullToEmpty(item.getMoney()));
        helper.setText(R.id.tv_time, StringUtil.nullToEmpty(item.getDate()));
        helper.setText(R.id.tv_capital, "¥" + StringUtil.nullToEmpty(item.getBenjin()));
        helper.setText(R.id.tv_interest, "¥" + StringUtil.nullToEmpty(item.getLixi()));
        helper.setText(R.id.tv_fines, "¥" + StringUtil.nullToEmpty(item.getFaxi()));
        helper.setText(R.id.tv_repay_mothod, StringUtil.nullToEmpty(item.getFangshi()));
        // The divider shows on every row but the last: with 5 rows, only position 4 lacks it.
        helper.setGone(R.id.v_line, (helper.getAdapterPosition() != getItemCount()-1));

    }

}
