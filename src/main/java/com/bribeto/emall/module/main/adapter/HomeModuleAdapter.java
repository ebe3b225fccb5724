/*
 * Binds each module entry to a cell that shows its name and its icon loaded with Glide.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.IndexNewEntity;

public class HomeModuleAdapter extends BaseQuickAdapter<IndexNewEntity.DataBean.ModuleBean, BaseViewHolder> {
    public HomeModuleAdapter() {
        super(R.layout.item_fra_home_lm_module);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexNewEntity.DataBean.ModuleBean module) {

        // The icon URL goes to Glide as is, so a null or failing URL ends in the error drawable,
        // which is the same image as the placeholder.
        String imgUrl = module.getIcon();
        // With DATA only the downloaded bytes are cached on disk, so each bind decodes and resizes
        // the icon again from that cached data.
        helper.setText(R.id.item_fra_home_lm_module_name, module.getName());
        // This adapter uses DiskCacheStrategy.DATA, whereas the other home adapters use ALL or AUTOMATIC.
        Glide.with(mContext)
                .load(imgUrl)
                .placeholder(R.drawable.ic_loading_place_holder)
                .error(R.drawable.ic_loading_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(((ImageView) helper.getView(R.id.item_fra_home_lm_module_icon)));

    }
}
