/*
 * Lists emergency contacts from a list passed in at construction. Each row shows a name and phone,
 * and edit and delete taps are forwarded to the child-click listener.
 */
package com.bribeto.emall.module.ymzc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.YmzcMyContactEntity;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;

/**
 * 紧急联系人列表
 */
public class MyContactAdapter extends BaseQuickAdapter<YmzcMyContactEntity.DataBean, BaseViewHolder> {
    public MyContactAdapter(ArrayList<YmzcMyContactEntity.DataBean> list) {
        super(R.layout.item_contact, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, YmzcMyContactEntity.DataBean item) {
        // Null name or phone shows as empty text.
        helper.setText(R.id.item_title, StringUtil.nullToEmpty(item.getUrgent_name()));
        helper.setText(R.id.item_contact_div_phone, StringUtil.nullToEmpty(item.getUrgent_phone()));

        //点击事件
        helper.addOnClickListener(R.id.item_edit, R.id.item_del);
    }
}
