/*
 * Binds one product of the ordering page to an item_go_order_product row. It shows the sale price,
 * a struck-through market price, the product name and the main image, registers the add button as
 * a child click and stores the product's category name on the row's view.
 */
package com.bribeto.emall.module.main.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.IndexNewEntity;
import com.bribeto.emall.utils.CommUtil;

import java.util.List;

public class GoOrderItemAdapter extends BaseQuickAdapter<IndexNewEntity.DataBean.CatListBean.GoodsListBean, BaseViewHolder> {

    public GoOrderItemAdapter(List<IndexNewEntity.DataBean.CatListBean.GoodsListBean> data) {
        super(R.layout.item_go_order_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexNewEntity.DataBean.CatListBean.GoodsListBean item) {
        /*
          商品价格
         */
        helper.setText(R.id.tv_item_go_order_product_price_pre,
                "¥".concat(CommUtil.getInstance().formatPrice(String.valueOf(item.getDgoods_price()))));
        helper.setText(R.id.tv_item_go_order_product_price_sec,
                "¥".concat(CommUtil.getInstance().formatPrice(String.valueOf(item.getDmarket_price()))));
        // The market price is hidden when it equals "" or "0", and shown for any other value.
        helper.setVisible(R.id.tv_item_go_order_product_price_sec,
                !"".equals(item.getDmarket_price())
                        && !"0".equals(item.getDmarket_price()));
        ((TextView) helper.getView(R.id.tv_item_go_order_product_price_sec)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint
                .ANTI_ALIAS_FLAG);
        /*
          商品名称
         */
        helper.setText(R.id.tv_item_go_order_product_name,item.getGoods_name());
        /*
          商品主图
         */
        Glide.with(mContext)
                .load(item.getImg())
                .override(200, 200)
                .placeholder(R.drawable.empty_photo)
                .error(R.drawable.empty_photo)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into((ImageView) helper.getView(R.id.iv_item_go_order_product_main));
        // 添加商品
        helper.addOnClickListener(R.id.iv_item_go_order_product_add);
        helper.getConvertView().setContentDescription(item.getCat_name());// 此处非常特殊，convertView使用CatName存放所属分类
    }

}
