/*
 * Lists the goods of one order detail, showing each item's image, name, price, quantity and
 * colour. The order status given at construction, together with per-item flags, decides whether
 * each row's ly_superisor view is visible. Clicks on that view go to the adapter's child-click
 * listener.
 */
package com.bribeto.emall.module.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MyOrderDetailEntity;

import java.util.List;

public class MyOrderDetailGoodsAdapter extends BaseQuickAdapter<MyOrderDetailEntity.DataBean.GoodsBean, BaseViewHolder> {

    /**
     * The status is fixed for the adapter's lifetime, so a changed status needs a new adapter.
     */
    private int status;

    public MyOrderDetailGoodsAdapter(List<MyOrderDetailEntity.DataBean.GoodsBean> data, int status) {
        super(R.layout.my_order_detail_goods_item, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderDetailEntity.DataBean.GoodsBean item) {
        Glide.with(mContext)
                .load(item.getGoods_img())
                .placeholder(2131231164)
                .error(2131231164)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(((ImageView) helper.getView(R.id.iv_o_shop_cart_thumb)));
        helper.setText(R.id.tv_o_shop_cart_name, item.getGoods_name());
        if (item.getScore() > 0) {
            // The price is shown as returned, without formatting: price 9.9 with score 20 gives
            // "¥9.9+20积分".
            String allPrice = "¥" + item.getGoods_price();
            CharSequence scoreStr = "+" + item.getScore() + "积分";
            helper.setText(R.id.tv_o_shop_cart_price, allPrice + scoreStr);
        } else
            helper.setText(R.id.tv_o_shop_cart_price, "¥" + item.getGoods_price());
        helper.setText(R.id.tv_o_shop_cart_sum, "x" + item.getGoods_number());
        helper.setText(R.id.tv_o_shop_cart_class, TextUtils.isEmpty(item.getGoods_color()) ? "" : item.getGoods_color());

        // The view shows only when the order status is 2, 3 or 6 and the item's goods status and
        // is_tui are both 0. For example, status 3 with is_tui 1 hides it.
        helper.setVisible(R.id.ly_superisor, (status == 2 || status == 3 || status == 6) && item.getGoods_status() == 0 && item.getIs_tui() == 0);
        helper.addOnClickListener(R.id.ly_superisor);
    }
}
