/*
 * Lists map places (PoiInfo) with name and address, null shown as empty. A check box marks at most
 * one row: the one whose adapter position equals selectedPosition.
 */
package com.bribeto.emall.module.lzMall.adapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.utils.StringUtil;

/**
 * 描述：地点列表，可单选
 */
public class AddAddressAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    /**
     * -1 matches no position, so no row starts checked.
     */
    private int selectedPosition = -1;

    public AddAddressAdapter() {
        super(R.layout.item_place_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv_name, StringUtil.nullToEmpty(item.getName()));
        helper.setText(R.id.tv_address, StringUtil.nullToEmpty(item.getAddress()));
        helper.setChecked(R.id.cb_default, helper.getAdapterPosition() == selectedPosition);
    }

    /**
     * Rebinds every row, because the previously checked row must also be unchecked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
