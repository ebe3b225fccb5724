/*
 * Lists contact role names, one per row, and passes clicks on the row's container to the adapter's
 * child click listener.
 */
package com.bribeto.emall.module.lease.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class ContactRoleAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ContactRoleAdapter() {
        super(R.layout.item_contact_role);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a String, or this cast throws.
        helper.setText(R.id.tv_contact_role,(String) item);
        helper.addOnClickListener(R.id.cv_item_container);
    }
}
