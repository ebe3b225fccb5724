/*
 * Shows order money lines supplied as strings of the form label:amount, with one label view and
 * one amount view per row.
 */
package com.bribeto.emall.module.lzMall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class MyOrderDetailMoneyListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public MyOrderDetailMoneyListAdapter(){
        super(R.layout.item_order_detail_money);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item must contain a colon. "Freight:5.00" gives the label Freight and the amount
        // 5.00, and any text after a second colon is not shown.
        helper.setText(R.id.tv_money_name,item.split(":")[0]);
        helper.setText(R.id.tv_money,item.split(":")[1]);
    }
}
