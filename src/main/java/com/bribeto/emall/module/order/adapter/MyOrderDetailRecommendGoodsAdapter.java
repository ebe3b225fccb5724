/*
 * Fills a grid of recommended goods with a formatted price, a title and an image. The image goes
 * through a helper that applies a shared placeholder, a centre crop and caching of the source data
 * only.
 */
package com.bribeto.emall.module.order.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MyOrderDetailEntity;
import com.bribeto.emall.utils.CommUtil;

public class MyOrderDetailRecommendGoodsAdapter extends BaseQuickAdapter<MyOrderDetailEntity.DataBean.RecommendBean, BaseViewHolder> {

    /**
     * Only the item layout is given here, and the data is supplied later.
     */
    public MyOrderDetailRecommendGoodsAdapter() {
        super(R.layout.item_goods_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderDetailEntity.DataBean.RecommendBean item) {
        //价格
        helper.setText(R.id.tv_home_goods_price, CommUtil.getInstance().formatPrice(item.getDgoods_price()));
        //标题
        helper.setText(R.id.tv_home_recommend_title, item.getGoods_name());
        //商品图片
        loadGoodsImage(helper.getView(R.id.iv_home_recommend_goods), item.getGoods_img());

    }


    /**
     * DiskCacheStrategy.DATA caches the fetched source rather than the cropped result, so a later
     * crop is made from the disk copy.
     */
    private void loadGoodsImage(ImageView view, String url) {
        Glide.with(mContext)
                .load(url)
                .placeholder(2131231164)
                .error(2131231164)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(view);
    }
}
