/*
 * Lists payment records, one row per entry with its title, pay time and amount.
 */
package com.bribeto.emall.module.ymzw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.PayLogEntity;

public class PayLogAdapter extends BaseQuickAdapter<PayLogEntity.DataBean, BaseViewHolder> {


    public PayLogAdapter() {
        super(R.layout.item_pay_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayLogEntity.DataBean item) {
        helper.setText(R.id.tv_pay_title, item.getTitle());
        helper.setText(R.id.tv_time_two, item.getPay_time());
        // Every U+FFE5 character is stripped from pay_money before display; getPay_money must be
        // non-null or replace throws.
        helper.setText(R.id.tv_pay_money, item.getPay_money().replace("\uffe5", ""));
    }
}
