/*
 * Shows each order info entry as one "name:value" line. A copy view appears only on rows whose
 * name contains "订单号".
 */
package com.bribeto.emall.module.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MyOrderDetailEntity;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;

public class MyOrderDetailInfoAdapter extends BaseQuickAdapter<MyOrderDetailEntity.DataBean.OrderBean, BaseViewHolder> {

    public MyOrderDetailInfoAdapter(ArrayList<MyOrderDetailEntity.DataBean.OrderBean> orderInfo) {
        super(R.layout.item_order_detail_info, orderInfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderDetailEntity.DataBean.OrderBean item) {
        // Each part passes through nullToEmpty before concat, so a null name or value gives an
        // empty part instead of an exception; with both null the row reads ":".
        helper.setText(R.id.tv_value, StringUtil.nullToEmpty(StringUtil.nullToEmpty(item.getN()).concat(":").concat(StringUtil.nullToEmpty(item.getV()))));
        // Only the order number row can be copied
        helper.setVisible(R.id.tv_copy, StringUtil.nullToEmpty(item.getN()).contains("订单号"));
        helper.addOnClickListener(R.id.tv_copy);
    }
}
