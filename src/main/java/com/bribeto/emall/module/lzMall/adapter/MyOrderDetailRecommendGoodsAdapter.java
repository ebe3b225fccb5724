/*
 * Binds recommended goods on the order detail screen into a card with price, name and image, and
 * formats the price through CommUtil.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallMyOrderDetailEntity;
import com.bribeto.emall.utils.CommUtil;

public class MyOrderDetailRecommendGoodsAdapter extends BaseQuickAdapter<EMallMyOrderDetailEntity.DataBean.RecommendBean, BaseViewHolder> {

    public MyOrderDetailRecommendGoodsAdapter() {
        super(R.layout.item_mall_recommend);
    }

    @Override
    protected void convert(BaseViewHolder holder, EMallMyOrderDetailEntity.DataBean.RecommendBean data) {
        holder.setText(R.id.tv_extension_price, CommUtil.getInstance().formatPrice(data.getDgoods_price()));
        holder.setText(R.id.tv_extension_name, data.getGoods_name());
        loadImage(holder.getView(R.id.iv_recommend), data.getGoods_img());
    }

    /**
     * Images are center-cropped into the view, with mall_default shown while loading and on
     * failure. DiskCacheStrategy.DATA keeps only the downloaded source on disk, so the crop is
     * recomputed from it rather than cached.
     */
    private void loadImage(ImageView imageView, String url) {
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.mall_default)
                .error(R.drawable.mall_default)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }
}
