/*
 * Shows recommended products as a price formatted by CommUtil, a name and an image. Glide loads
 * the image with a center crop, and the same drawable serves as placeholder and as error image.
 */
package com.bribeto.emall.module.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ProductInfoEntity;
import com.bribeto.emall.utils.CommUtil;

/**
 * 推荐商品列表adapter
 */
public class ProductInfoRecAdapter extends BaseQuickAdapter<ProductInfoEntity.DataBean.RecommendBean, BaseViewHolder> {


    public ProductInfoRecAdapter() {
        super(R.layout.item_product_rec);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductInfoEntity.DataBean.RecommendBean bean) {
        // The price goes through CommUtil.formatDecimal rather than being shown raw.
        holder.setText(R.id.tv_rec_price, CommUtil.getInstance().formatDecimal(bean.getDgoods_price()));
        holder.setText(R.id.tv_rec_name, bean.getGoods_name());
        ImageView iv = holder.getView(R.id.iv_rec_icon);
        loadImage(iv, bean.getGoods_img());
    }

    // 加载图片
    private void loadImage(ImageView iv, String url) {
        // DiskCacheStrategy.DATA keeps the source data on disk, not the decoded and transformed
        // result.
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.icon_def_classify).error(R.drawable.icon_def_classify).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(iv);
    }
}
