/*
 * Lists pickup stores with logo, name, phone, a full address and an optional distance. Under each
 * store, a nested list shows per-goods stock from the item's store_count_list through
 * ExtractGoodsSiteInventoryAdapter.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallCreateOrderSiteListEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 描述：门店列表
 */
public class ExtractGoodsSiteAdapter extends BaseQuickAdapter<EMallCreateOrderSiteListEntity.DataBeanX.DataBean, BaseViewHolder> {


    public ExtractGoodsSiteAdapter() {
        super(R.layout.item_extract_goods_site);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallCreateOrderSiteListEntity.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getLogo()).placeholder(R.mipmap.sh_goods_default).error(R.mipmap.sh_goods_default).into((ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_site_name, StringUtil.nullToEmpty(item.getName()));
        helper.setText(R.id.tv_site_phone, StringUtil.nullToEmpty(item.getTel()));
        // The parts are joined with no separator and null parts become empty. Example: province
        // "A", null city, county "C", address "D" gives "ACD".
        helper.setText(R.id.tv_site_address, StringUtil.nullToEmpty(item.getProvince()) + StringUtil.nullToEmpty(item.getCity()) + StringUtil.nullToEmpty(item.getCounty()) + StringUtil.nullToEmpty(item.getAddress()));

        // Distance text is written only for a positive value and cleared otherwise. It is divided by 1000, "据您" goes in
        // front and "km" is appended.
        if (item.getDistance() > 0) {
            helper.setText(R.id.tv_distance, "据您" + item.getDistance() / 1000 + "km");
        } else {
            // Cleared rather than skipped, because a recycled row would otherwise keep another
            // store's distance.
            helper.setText(R.id.tv_distance, "");
        }

        // Each bind creates a new inner adapter and layout manager for this row's rv_store,
        // replacing whatever the recycled row showed.
        final RecyclerView rvStore = helper.getView(R.id.rv_store);
        final BaseQuickAdapter<EMallCreateOrderSiteListEntity.DataBeanX.DataBean.StoreCountBean, BaseViewHolder> storeAdapter = new ExtractGoodsSiteInventoryAdapter();
        // bindToRecyclerView installs the inner adapter on rvStore; setNewData then replaces its
        // rows with this store's counts.
        storeAdapter.bindToRecyclerView(rvStore);
        rvStore.setLayoutManager(new LinearLayoutManager(mContext));
        storeAdapter.setNewData(item.getStore_count_list());
    }
}
