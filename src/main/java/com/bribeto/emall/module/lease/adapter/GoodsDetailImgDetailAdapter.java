/*
 * Shows a product's detail images, one per row, each loaded from its URL with Glide at the image's
 * original size.
 */
package com.bribeto.emall.module.lease.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class GoodsDetailImgDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailImgDetailAdapter() {
        super(R.layout.item_goods_img_detail);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // SIZE_ORIGINAL loads the full resolution, and DiskCacheStrategy.ALL caches both the
        // source and the decoded result. The default head drawable shows while loading and on
        // failure.
        Glide.with(mContext).load(item)
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.drawable.ic_user_head)
                .error(R.drawable.ic_user_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.iv_goods_detail_img));
    }

}
