/*
 * Lists the devices in a delivery, one row per device, with a type label and its serial number.
 */
package com.bribeto.emall.module.ymzc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.YmzcDeliveryDetailEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 配货信息-物品适配器
 */
public class DeliveryGoodsAdapter extends BaseQuickAdapter<YmzcDeliveryDetailEntity.DataBean.DeviceListBean, BaseViewHolder> {

    public DeliveryGoodsAdapter() {
        super(R.layout.item_delivery_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, YmzcDeliveryDetailEntity.DataBean.DeviceListBean item) {
        // device_type 0 labels the row as frame number; every other value labels it as battery. A
        // null device_sn shows as empty.
        helper.setText(R.id.item_title, item.getDevice_type() == 0 ? "车架号" : "电池");
        helper.setText(R.id.item_delivery_goods_number, StringUtil.nullToEmpty(item.getDevice_sn()));
    }
}
