/*
 * Shows the goods lines of one order detail: image, name, price with a ¥ prefix, quantity and
 * variant text. Each line also has a refund button whose visibility depends on the order status
 * given at construction and on the line's own flags.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallOrderDetailGoodsEntity;

import java.util.List;

public class MyOrderDetailGoodsAdapter extends BaseQuickAdapter<EMallOrderDetailGoodsEntity, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; every row is judged against this one order status.
     */
    private int orderStatus;

    public MyOrderDetailGoodsAdapter(List<EMallOrderDetailGoodsEntity> data, int orderStatus) {
        super(R.layout.item_order_detail_product, data);
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallOrderDetailGoodsEntity item) {
        Glide.with(mContext)
                .load(item.getGoods_img())
                .placeholder(R.drawable.mall_default)
                .error(R.drawable.mall_default)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into((ImageView) helper.getView(R.id.product_img));
        helper.setText(R.id.product_name, item.getGoods_name());
        // For example, a price of 12.50 and a quantity of 2 show as ¥12.50 and x2.
        helper.setText(R.id.product_price, "\u00A5" + item.getGoods_price());
        helper.setText(R.id.product_cnt, "x" + String.valueOf(item.getGoods_number()));
        helper.setText(R.id.product_sku, !TextUtils.isEmpty(item.getGoods_color()) ? item.getGoods_color() : "");

        //仅订单状态为2、3、6且商品的goods_status与is_tui均为0时显示
        helper.setVisible(R.id.btn_sale_refund,
                (orderStatus == 2 || orderStatus == 3 || orderStatus==6)
                        &&item.getGoods_status()==0 && item.getIs_tui()==0
        );
        // Registers the refund button as a child view, so taps reach the host's item-child click
        // listener, which handles the refund.
        helper.addOnClickListener(R.id.btn_sale_refund);
    }
}
