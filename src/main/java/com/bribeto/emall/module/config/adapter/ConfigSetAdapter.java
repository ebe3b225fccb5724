/*
 * Binds each CheckEntity to one row of item_config_set_layout. The row's radio button gets the
 * entity's title and mirrors its checked flag, so the selection shown changes only when the
 * entities change and the list is rebound.
 */
package com.bribeto.emall.module.config.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CheckEntity;

public class ConfigSetAdapter extends BaseQuickAdapter<CheckEntity, BaseViewHolder> {
    public ConfigSetAdapter() {
        super(R.layout.item_config_set_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckEntity item) {
        helper.setText(R.id.radioButton, item.getTitle());
        helper.setChecked(R.id.radioButton, item.isChecked());
    }
}
