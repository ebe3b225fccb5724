/*
 * Renders each service type option with its title and checked flag.
 */
package com.bribeto.emall.module.rescueMaintenance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CheckEntity;

public class ServiceTypeAdapter extends BaseQuickAdapter<CheckEntity, BaseViewHolder> {

    public ServiceTypeAdapter() {
        super(R.layout.item_service_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckEntity item) {
        helper.setChecked(R.id.iv_selected, item.isChecked());
        // The same view id receives both the check state and the text, so it must be a checkable
        // TextView such as a CheckBox.
        helper.setText(R.id.iv_selected, item.getTitle());
    }
}
