/*
 * Shows the goods of a followed shop as image tiles, each loaded by Picasso into a 200 by 200
 * center crop. A tap on an image goes to the child-click listener, where the host reads the
 * position.
 */
package com.bribeto.emall.module.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.FocusShopEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

//关注的店铺里的商品
public class FocusShopGoodsAdapter extends BaseQuickAdapter<FocusShopEntity.DataBean.GoodsListBean, BaseViewHolder> {

    public FocusShopGoodsAdapter() {
        super(R.layout.item_focus_shop_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder,  final FocusShopEntity.DataBean.GoodsListBean item) {
        RequestCreator requestCreator = Picasso.with(mContext).load(item.getGoods_img());
        requestCreator.placeholder(R.drawable.icon_def_classify);
        requestCreator.error(R.drawable.icon_def_classify);
        // Picasso requires the resize for the centerCrop on the next line.
        requestCreator.resize(200, 200);
        requestCreator.centerCrop();
        requestCreator.into((ImageView) holder.getView(R.id.iv_goods_icon));
        holder.addOnClickListener(R.id.iv_goods_icon);
    }

}
