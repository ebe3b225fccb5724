/*
 * Binds academy type entries into icon-and-name cells. The icon URL loads with Glide and falls
 * back to img_jz while loading or on error.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MaterialCircleAcademyIndexEntity;
import com.bribeto.emall.utils.StringUtil;

public class MaterialCircleAcademyTypeAdapter extends BaseQuickAdapter<MaterialCircleAcademyIndexEntity.DataBean.TypeBean, BaseViewHolder> {
    public MaterialCircleAcademyTypeAdapter() {
        super(R.layout.item_material_circle_acy_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialCircleAcademyIndexEntity.DataBean.TypeBean item) {
        // A null icon or name is turned into an empty string before it is used.
        Glide.with(mContext)
                .load(StringUtil.nullToEmpty(item.getIcon()))
                .placeholder(R.mipmap.img_jz)
                .error(R.mipmap.img_jz)
                .into(((ImageView) helper.getView(R.id.iv_icon)));

        helper.setText(R.id.tv_name, StringUtil.nullToEmpty(item.getName()));
    }
}
