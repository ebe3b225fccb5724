/*
 * Binds each payment record of an order into an item_order_pay_log row with its note, amount,
 * payment time and payment method. It also binds an optional loan block taken from the record's
 * ext part. When that block is filled, tapping it opens MyLoanActivity with the receipt id passed
 * as the "receipt_id" extra.
 */
package com.bribeto.emall.module.lease.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseMyOrderInfoEntity;
import com.bribeto.emall.module.lease.MyLoanActivity;
import com.bribeto.emall.utils.StringUtil;

public class OrderPayLogAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<LeaseMyOrderInfoEntity.DataBean.ZdBean, BaseViewHolder> {

    public OrderPayLogAdapter() {
        super(R.layout.item_order_pay_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseMyOrderInfoEntity.DataBean.ZdBean item) {
        LeaseMyOrderInfoEntity.DataBean.ZdBean.ExtBean ext = item.getExt();
        helper.setText(R.id.tv_id, StringUtil.nullToEmpty(item.getRemark()));
        // Null becomes empty text before replace runs, and any yuan sign is stripped, so tv_price
        // gets only the bare amount.
        helper.setText(R.id.tv_price, StringUtil.nullToEmpty(item.getPay_money()).replace("￥", ""));
        helper.setText(R.id.tv_pay_time, StringUtil.nullToEmpty(item.getPay_time()));
        helper.setText(R.id.tv_type, StringUtil.nullToEmpty(item.getPayment_name()));
        // The loan block is shown whenever ext exists. Its texts and click are filled only when
        // receipt_id is non-null, and cleared otherwise.
        helper.setGone(R.id.ll_loan_log, item.getExt() != null);

        if(ext!=null && ext.getReceipt_id()!=null){
            helper.setText(R.id.tv_time_loan, StringUtil.nullToEmpty(ext.getReceipt_id()));
            helper.setText(R.id.tv_status_loan, StringUtil.nullToEmpty(ext.getStatus()));
            helper.getView(R.id.ll_loan_log).setOnClickListener(v -> {
                // The id is checked again at tap time, so a non-null but empty id does nothing.
                if(StringUtil.isEmpty(ext.getReceipt_id())) return;
                mContext.startActivity(new Intent(mContext, MyLoanActivity.class).putExtra("receipt_id",ext.getReceipt_id()));
            });
        } else {
            // Clearing the texts and the click here stops a reused row from showing, or opening, a
            // previous record's loan.
            helper.setText(R.id.tv_time_loan, "");
            helper.setText(R.id.tv_status_loan, "");
            helper.getView(R.id.ll_loan_log).setOnClickListener(null);
        }
    }

}
