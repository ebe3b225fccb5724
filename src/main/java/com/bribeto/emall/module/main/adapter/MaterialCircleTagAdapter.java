/*
 * Binds selectable tag chips: it shows each entry's title and colours the card and text by its
 * checked state. Clicks on both the text and the card are routed to the host's child-click
 * listener.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.utils.StringUtil;

public class MaterialCircleTagAdapter extends BaseQuickAdapter<CheckEntity, BaseViewHolder> {
    public MaterialCircleTagAdapter() {
        super(R.layout.item_material_circle_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckEntity item) {
        helper.setText(R.id.tv_tag_name, StringUtil.nullToEmpty(item.getTitle()));

        helper.addOnClickListener(R.id.tv_tag_name);
        ((CardView) helper.getView(R.id.cv_root)).setCardBackgroundColor(ContextCompat.getColor(mContext, item.isChecked() ? R.color.color_2594fb : R.color.color_f5f5f5));
        ((TextView) helper.getView(R.id.tv_tag_name)).setTextColor(ContextCompat.getColor(mContext, item.isChecked() ? R.color.color_ffffff : R.color.black_alpha_50));
        helper.addOnClickListener(R.id.cv_root);
    }
}
