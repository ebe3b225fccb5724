/*
 * Shows one filter option, with its title in black when the item is checked and in the hint colour
 * otherwise, so text colour is the only sign of selection.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CheckEntity;

public class FilterAdapter extends BaseQuickAdapter<CheckEntity, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckEntity item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setTextColor(R.id.title, ContextCompat.getColor(mContext, item.isChecked() ? R.color.black : R.color.textHintColor));
    }
}
