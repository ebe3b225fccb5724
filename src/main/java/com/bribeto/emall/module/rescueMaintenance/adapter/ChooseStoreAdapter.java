/*
 * Binds each store record from the rescue index response into a row with logo, name, hours, phone,
 * address and distance, putting fallback text in place of empty fields. The id passed to the
 * constructor decides which row's checkbox is checked. Taps on the detail link and on the phone
 * icon go to the adapter's child click listener, which the hosting screen handles.
 */
package com.bribeto.emall.module.rescueMaintenance.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.RescueIndexEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * @desc 选择门店adapter
 */

public class ChooseStoreAdapter extends BaseQuickAdapter<RescueIndexEntity.DataBean.DeptlistBean.DataBeanX, BaseViewHolder> {

    private String selectedId = "";

    public ChooseStoreAdapter(String selectedId) {
        super(R.layout.item_choose_store);
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, RescueIndexEntity.DataBean.DeptlistBean.DataBeanX item) {
        Glide.with(mContext).load(item.getLogo()).placeholder(R.drawable.logo_default).error(R.drawable.logo_default).into((ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_title, StringUtil.nullToEmpty(item.getName()));
        helper.setText(R.id.tv_day, "营业时间：" + StringUtil.defaultIfEmpty(item.getTime(), "无"));
        helper.setText(R.id.tv_phone, "联系电话：" + StringUtil.defaultIfEmpty(item.getTel(), "无"));
        helper.setGone(R.id.iv_phone, !StringUtil.isEmpty(item.getTel()));
        helper.setText(R.id.tv_store_address, "地址：" + StringUtil.defaultIfEmpty(item.getAddress(),"未知"));
        helper.setText(R.id.tv_distance, "距您" + StringUtil.nullToEmpty(item.getDistance()));
        // Only rows whose door_status is exactly 1 get a selectable checkbox; any other value
        // shows tv_close instead, so the two views are never visible together.
        helper.setGone(R.id.tv_close, item.getDoor_status() != 1);
        helper.setGone(R.id.cb_selected, item.getDoor_status() == 1);
        helper.setChecked(R.id.cb_selected, selectedId.equals(item.getDid()));
        helper.addOnClickListener(R.id.tv_detail, R.id.iv_phone);
    }
}
