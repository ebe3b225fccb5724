/*
 * Binds product cards with name, formatted monthly price and image. The period label is always
 * "/1个月".
 */
package com.bribeto.emall.module.lease.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseIndexEntity;
import com.bribeto.emall.utils.CommUtil;

public class IndexProductAdapter extends BaseQuickAdapter<LeaseIndexEntity.DataBean.GoodsBean, BaseViewHolder> {

    public IndexProductAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseIndexEntity.DataBean.GoodsBean item) {
        helper.setText(R.id.tv_product_title,item.getGoods_name());
        // The money value is passed through the shared price formatter rather than shown raw.
        helper.setText(R.id.tv_price,CommUtil.getInstance().formatPrice(item.getMoney()));
        helper.setText(R.id.tv_format, "/".concat("1").concat("个月"));
        // DiskCacheStrategy.DATA caches the downloaded source image, and the default head drawable
        // covers loading and failure.
        Glide.with(mContext).load(item.getGoods_img()).placeholder(R.drawable.ic_user_head)
                .error(R.drawable.ic_user_head).diskCacheStrategy(DiskCacheStrategy.DATA)
                .into((ImageView) helper.getView(R.id.iv_product_img));
    }
}
