/*
 * Binds one detail-page image URL to an item_img row. Glide decodes it at 200x200 px, shows
 * empty_photo while it loads and on failure, and picks its disk caching with AUTOMATIC.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ActiveInfoEntity;

public class ActiveInfoImgAdapetr extends BaseQuickAdapter<ActiveInfoEntity.DataBeanX.DetailBean.ImagesBean, BaseViewHolder> {
    public ActiveInfoImgAdapetr() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveInfoEntity.DataBeanX.DetailBean.ImagesBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        Glide.with(mContext)
                .load(item.getUrl())
                .override(200, 200)
                .placeholder(R.drawable.empty_photo)
                .error(R.drawable.empty_photo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(img);
    }
}
