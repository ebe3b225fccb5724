/*
 * Shows selectable images. Each CheckEntity's title string is used as the image source for Glide,
 * and its checked flag drives the row's checkbox.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CheckEntity;

public class MaterialCircleChoosePicAdapter extends BaseQuickAdapter<CheckEntity, BaseViewHolder> {
    public MaterialCircleChoosePicAdapter() {
        super(R.layout.item_choose_material_circle_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckEntity item) {
        Glide.with(mContext)
                .load(item.getTitle())
                .placeholder(R.mipmap.img_jz)
                .error(R.mipmap.img_jz)
                .into(((ImageView) helper.getView(R.id.iv_icon)));
        // The checkbox is set from the entity on every bind, so a recycled row never keeps another
        // item's check state.
        helper.setChecked(R.id.cb_is_checked, item.isChecked());
    }
}
