/*
 * Binds one row per contact person, with name and phone edit fields and a select button whose
 * click is passed to the adapter's child click listener. The name field's hint includes the
 * contact's role.
 */
package com.bribeto.emall.module.lease.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ContactInfo;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;

public class ContactInfoAdapter extends BaseQuickAdapter<ContactInfo, BaseViewHolder> {

    public ContactInfoAdapter() {
        super(R.layout.item_contact_person_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactInfo item) {
        helper.addOnClickListener(R.id.tv_contact_select);
        ((EditTextView) helper.getView(R.id.et_contact_name)).setHint("请输入"
                + (StringUtil.isEmpty(item.getRole()) ? "" : item.getRole()) + "姓名");
        // Empty or null values are written as "" so a reused row does not keep the previous
        // contact's text.
        helper.setText(R.id.et_contact_name,StringUtil.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.et_contact_number, StringUtil.isEmpty(item.getPhone()) ? "" : item.getPhone());
    }
}
