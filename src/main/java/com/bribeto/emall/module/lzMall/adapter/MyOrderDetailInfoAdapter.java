/*
 * Lists the name/value rows of an order's info section as one text line each. Copy buttons appear
 * only on order number rows, and their taps go to the host as child clicks.
 */
package com.bribeto.emall.module.lzMall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallMyOrderDetailEntity;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;

public class MyOrderDetailInfoAdapter extends BaseQuickAdapter<EMallMyOrderDetailEntity.DataBean.OrderBean, BaseViewHolder> {


    public MyOrderDetailInfoAdapter(ArrayList<EMallMyOrderDetailEntity.DataBean.OrderBean> myOrdersInfoArrayList) {
        super(R.layout.item_order_detatil_info, myOrdersInfoArrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallMyOrderDetailEntity.DataBean.OrderBean item) {
        // A null name is treated as empty before it is concatenated. A null value
        // shows as empty, for example "订单号：".
        helper.setText(R.id.tv_name, StringUtil.nullToEmpty(StringUtil.nullToEmpty(item.getN()).concat("：").concat(StringUtil.nullToEmpty(item.getV()))));
        // Matching is exact on the name, so only a row named 订单号 shows btn_copy and only 服务订单号
        // shows btn_copy_serve; every other row shows neither.
        helper.setVisible(R.id.btn_copy, StringUtil.nullToEmpty(item.getN()).equals("订单号"));
        helper.setVisible(R.id.btn_copy_serve, StringUtil.nullToEmpty(item.getN()).equals("服务订单号"));
        helper.addOnClickListener(R.id.btn_copy,R.id.btn_copy_serve);
    }
}
