/*
 * Flattens orders into a multi-type list in which each order appears as a shop header row, one row
 * per goods item and a closing total row. MyOrdersItem's item type selects the row kind. The
 * constructor maps the three types to their layouts, and convert fills only the fields that type's
 * layout uses. The logistics button on total rows is registered for the list's child-click
 * listener.
 */
package com.bribeto.emall.module.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MyOrdersItem;
import com.bribeto.emall.utils.CommUtil;

import java.util.List;

public class MyOrdersAdapter extends BaseMultiItemQuickAdapter<MyOrdersItem, BaseViewHolder> {


    public MyOrdersAdapter(List<MyOrdersItem> data) {
        super(data);
        // Type codes 0, 1 and 2 must match what MyOrdersItem.getItemType returns. Any other type
        // has no layout registered here, and convert leaves it unfilled.
        addItemType(0, R.layout.item_head_shop);
        addItemType(1, R.layout.my_orders_product_item);
        addItemType(2, R.layout.item_shop_end);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrdersItem item) {
        switch (item.getItemType()) {
            case 0:
                // shop header
                helper.setText(R.id.tv_shop_name, item.getShopName());
                helper.setText(R.id.tv_order_status, item.getStatus());

                break;
            case 1:
                // goods row
                helper.setText(R.id.tv_o_shop_cart_name, item.getGoods_name());
                // The price text is shown as provided, with no currency sign or formatting added
                // here.
                helper.setText(R.id.tv_o_shop_cart_price, item.getGoods_price());
                helper.setText(R.id.tv_o_shop_cart_sum, "x" + item.getGoods_number());
                helper.setText(R.id.tv_o_shop_cart_class, TextUtils.isEmpty(item.getGoods_color()) ? "" : item.getGoods_color());
                Glide.with(mContext)
                        .load(item.getGoods_img())
                        .placeholder(2131231164)
                        .error(2131231164)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(((ImageView) helper.getView(R.id.iv_o_shop_cart_thumb)));
                break;
            case 2:
                // order total
                helper.setText(R.id.tv_pay_money, "合计：" + CommUtil.getInstance().formatDecimal(item.getMoney()));
                // A totalnum of 3 reads "共计3件商品".
                helper.setText(R.id.tv_order_count, "共计" + item.getTotalnum() + "件商品");
                helper.addOnClickListener(R.id.btn_check_logistics);
                break;
        }
    }
}
