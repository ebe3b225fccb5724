/*
 * Inflates the general info layout for each item, and its convert binds nothing, so every row
 * shows only the layout's own content.
 */
package com.bribeto.emall.module.lease.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class ChooseBankAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ChooseBankAdapter() {
        super(R.layout.item_general_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
