/*
 * One stock row per store-count entry, showing the goods name (null shown as empty) and the count
 * as text, inside each ExtractGoodsSiteAdapter row.
 */
package com.bribeto.emall.module.lzMall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallCreateOrderSiteListEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 描述：门店库存列表
 */
public class ExtractGoodsSiteInventoryAdapter extends BaseQuickAdapter<EMallCreateOrderSiteListEntity.DataBeanX.DataBean.StoreCountBean, BaseViewHolder> {


    public ExtractGoodsSiteInventoryAdapter() {
        super(R.layout.item_extract_goods_site_inventory);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallCreateOrderSiteListEntity.DataBeanX.DataBean.StoreCountBean item) {
        helper.setText(R.id.tv_site_inventory_name, StringUtil.nullToEmpty(item.getGoods_name()));
        // Converted to a String first, because passing an int to setText would treat it as a
        // string resource id.
        helper.setText(R.id.tv_site_inventory_count, String.valueOf(item.getStore_count()));
    }
}
