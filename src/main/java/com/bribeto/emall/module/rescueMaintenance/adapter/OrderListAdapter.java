/*
 * Renders each rescue order in the order list as a card of labelled text fields: order number,
 * status, time, address, technician, store, source and third-party number. A null field prints as
 * empty text after its label rather than as null.
 */
package com.bribeto.emall.module.rescueMaintenance.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.RescueOrderListEntity;
import com.bribeto.emall.utils.StringUtil;

public class OrderListAdapter extends BaseQuickAdapter<RescueOrderListEntity.DataBean.DataBeanX, BaseViewHolder> {


    public OrderListAdapter() {
        super(R.layout.item_order_rescue_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RescueOrderListEntity.DataBean.DataBeanX item) {
        helper.setText(R.id.tv_order_code, "订单号：" + StringUtil.nullToEmpty(item.getOrder_sn()));
        helper.setText(R.id.tv_status, StringUtil.nullToEmpty(item.getStatus_txt()));
        // The status text is drawn in the lighter c_cccccc only when status is -1; every other
        // status uses c_333333.
        helper.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext, item.getStatus() == -1 ? R.color.c_cccccc : R.color.c_333333));
        helper.setText(R.id.tv_time, "时间：" + StringUtil.nullToEmpty(item.getAddtime()));
        helper.setText(R.id.tv_address, "地址：" + StringUtil.nullToEmpty(item.getAddress()));
        helper.setText(R.id.tv_technique, "技师：" + StringUtil.nullToEmpty(item.getTechname()));
        helper.setText(R.id.tv_technique_address, "地址：" + StringUtil.nullToEmpty(item.getEname()));
        helper.setText(R.id.tv_store, "门店：" + StringUtil.nullToEmpty(item.getDname()));
        helper.setText(R.id.tv_service_type,"订单来源：" + StringUtil.nullToEmpty(item.getOnekey()));
        // The third-party number row is shown only when sfdh is non-empty; it is still filled in
        // below, so an empty value simply stays hidden.
        helper.setGone(R.id.tv_service_code, !StringUtil.isEmpty(item.getSfdh()));
        helper.setText(R.id.tv_service_code,"三方单号：" + StringUtil.nullToEmpty(item.getSfdh()));

    }
}
