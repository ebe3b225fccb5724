/*
 * Binds bill rows with title, amount and repayment time. Tapping a row's repayment button opens
 * the bank pay screen for that bill's order number, with is_zhifu set to 1.
 */
package com.bribeto.emall.module.lease.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseIndexEntity;
import com.bribeto.emall.module.lease.BankPayActivity;

public class IndexZdAdapter extends BaseQuickAdapter<LeaseIndexEntity.DataBean.OrderSubBean, BaseViewHolder> {

    public IndexZdAdapter() {
        super(R.layout.item_index_zd);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseIndexEntity.DataBean.OrderSubBean item) {
        helper.setText(R.id.tv_item_title,item.getTitle());
        helper.setText(R.id.tv_zd_price,item.getMoney());
        helper.setText(R.id.tv_is_over_time,item.getHk_time());
        helper.getView(R.id.cv_repayment).setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, BankPayActivity.class)
                    .putExtra("order_sn", item.getOrder_sn()).putExtra("is_zhifu", 1));
        });
    }
}
