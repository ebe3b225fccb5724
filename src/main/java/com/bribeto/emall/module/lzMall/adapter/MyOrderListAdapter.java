/*
 * Renders a flattened order list in which each order appears as several consecutive MyOrdersItem
 * entries: a shop header (type 0), one row per product (type 1) and a totals footer (type 2). The
 * item type picks both the layout registered in the constructor and the branch taken in convert.
 * The order of entries in the data list is what groups them visually into orders. Only the
 * footer's button is exposed to the host, as a child click.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MyOrdersItem;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.RoundedImageView;

import java.util.List;

public class MyOrderListAdapter extends BaseMultiItemQuickAdapter<MyOrdersItem, BaseViewHolder> {

    public MyOrderListAdapter(List<MyOrdersItem> data) {
        super(data);
        // Types 0 to 2 are the only ones given layouts, so the values returned by
        // MyOrdersItem.getItemType must fall among them.
        addItemType(0, R.layout.item_order_status);
        addItemType(1, R.layout.item_lzmall_order_product);
        addItemType(2, R.layout.item_order_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrdersItem item) {
        // Each branch reads only the fields meaningful for its type: a header uses shop data, a
        // product row uses goods data and a footer uses the totals.
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.store_name, item.getShopName());
                helper.setText(R.id.order_status, item.getStatus());
                Glide.with(mContext)
                        .load(item.getShoplogo())
                        .placeholder(R.drawable.store_default)
                        .error(R.drawable.store_default)
                        .into((RoundedImageView) helper.getView(R.id.shop_logo));
                break;
            case 1:
                helper.setText(R.id.product_name, item.getGoods_name());
                helper.setText(R.id.product_price, "\u00A5" + item.getGoods_price());
                helper.setText(R.id.product_cnt, "x" + String.valueOf(item.getGoods_number()));
                helper.setText(R.id.product_sku, !TextUtils.isEmpty(item.getGoods_color()) ? item.getGoods_color() : "");
                Glide.with(mContext)
                        .load(item.getGoods_img())
                        .placeholder(R.drawable.mall_default)
                        .error(R.drawable.mall_default)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into((ImageView) helper.getView(R.id.product_img));
                break;
            case 2:
                // For example, money formatted as 99.00 and a totalnum of 3 show as 合计：¥99.00 and
                // 共计3件商品.
                helper.setText(R.id.order_price, "合计：\u00A5".concat(CommUtil.getInstance().formatDecimal(item.getMoney())));
                helper.setText(R.id.order_cnt, "共计" + item.getTotalnum() + "件商品");
                // order_btn is the only child view registered for item-child clicks in this
                // adapter.
                helper.addOnClickListener(R.id.order_btn);
                break;
        }
    }
}
