/*
 * Binds loan records with monthly payment, receipt id, total amount, last repayment time and
 * status text. Null fields are shown as empty. Status 4 shows the status in red and reveals the
 * ll_click_hp block, which is hidden for every other status.
 */
package com.bribeto.emall.module.lease.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseMyLoanListEntity;
import com.bribeto.emall.utils.StringUtil;

public class MyLoanListAdapter extends BaseQuickAdapter<LeaseMyLoanListEntity.DataBean, BaseViewHolder> {

    public MyLoanListAdapter() {
        super(R.layout.item_my_loan);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseMyLoanListEntity.DataBean item) {
        // The monthly payment gets a "/月" suffix, so "500" shows as "500/月".
        helper.setText(R.id.tv_loan_price,StringUtil.nullToEmpty(item.getYuegong()) + "/月");
        helper.setText(R.id.tv_loan_id,StringUtil.nullToEmpty(item.getReceipt_id()));
        helper.setText(R.id.tv_loan_all_price,StringUtil.nullToEmpty(item.getLoan_amount()));
        helper.setText(R.id.tv_loan_last_repay_time,StringUtil.nullToEmpty(item.getLast_pay_time()));
        helper.setText(R.id.tv_loan_status,StringUtil.nullToEmpty(item.getStatus_tip()));
        helper.setTextColor(R.id.tv_loan_status,ContextCompat.getColor(mContext,
                item.getStatus() == 4 ? R.color.txt_red_mark_color : R.color.txt_hint));
        helper.setGone(R.id.ll_click_hp,item.getStatus() == 4);
        // Taps on the contract, payment history and repay-now buttons go to the adapter's child
        // click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.tv_loan_ht,R.id.tv_payment_history,R.id.tv_loan_now_repayment);
    }
}
