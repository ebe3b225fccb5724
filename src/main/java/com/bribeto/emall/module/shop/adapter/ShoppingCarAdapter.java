/*
 * Shows a shopping cart as a sectioned list, with shop headers that have a section checkbox and
 * goods rows under them. Each goods row shows its name, color attribute, quantity, formatted price
 * and image, and its checkbox is enabled only for status 1. Taps on add, reduce and both kinds of
 * checkbox go to the child-click listener. The bottom panel of the very last row gets a gray
 * bottom-line background, and every other row gets back the panel background it had when first
 * bound.
 */
package com.bribeto.emall.module.shop.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ShoppingCarEntity;
import com.bribeto.emall.entity.ShoppingCarItem;
import com.bribeto.emall.utils.CommUtil;

public class ShoppingCarAdapter extends BaseSectionQuickAdapter<ShoppingCarItem, BaseViewHolder> {

    public ShoppingCarAdapter() {
        super(R.layout.item_shopping_car, R.layout.item_shopping_car_head, null);
    }


    @Override
    protected void convert(BaseViewHolder holder, ShoppingCarItem item) {

        // A null payload leaves the row exactly as it was last bound.
        ShoppingCarEntity.DataBean.ListBean.GoodsBean data = (ShoppingCarEntity.DataBean.ListBean.GoodsBean) item.t;
        if (data != null) {
            String prodName = data.getGoods_name();
            String attr = data.getGoods_color();
            String imgurl = data.getGoods_img();
            double price = data.getGoods_price();
            int number = data.getGoods_number();
            boolean isCheck = data.isCheck();
            int status = data.getStatus();

            holder.setText(R.id.tv_product_name, prodName);
            holder.setText(R.id.tv_attr, attr);
            holder.setText(R.id.tv_number, String.valueOf(number));
            holder.setText(R.id.tv_price_new, "¥" + CommUtil.getInstance().formatDecimal(price));
            View layoutBottom = holder.getView(R.id.layout_bottom);
            // On the first bind of this view, its original background is stored in a one-element
            // array, keyed by the layout's id.
            if (layoutBottom.getTag(R.id.layout_bottom) == null) {
                layoutBottom.setTag(R.id.layout_bottom, new Object[]{layoutBottom.getBackground()});
            }
            // The item count includes the header rows, so only the final row of the whole list
            // matches. For example, with 2 headers and 3 goods the count is 5, and the row at
            // position 4 gets the line.
            if ((getItemCount() - 1) == holder.getAdapterPosition()) {
                layoutBottom.setBackgroundResource(R.drawable.shape_bottom_gray_line);
            } else {
                // Putting back the stored background means a recycled view that was once last does
                // not keep the line.
                layoutBottom.setBackground((Drawable) ((Object[]) layoutBottom.getTag(R.id.layout_bottom))[0]);
            }

            holder.setChecked(R.id.checkbox, isCheck);
            // With any status other than 1, the checkbox still shows its checked state but cannot
            // be toggled.
            holder.setEnabled(R.id.checkbox, status == 1 ? true : false);

            holder.addOnClickListener(R.id.iv_add);
            holder.addOnClickListener(R.id.iv_reduce);
            holder.addOnClickListener(R.id.checkbox);

            ImageView iv = holder.getView(R.id.iv_car_icon);
            Glide.with(mContext).load(imgurl).placeholder(R.drawable.icon_def_classify)
                    .error(R.drawable.icon_def_classify).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(iv);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShoppingCarItem item) {
        // A null item gets an empty name and an unchecked header box.
        helper.setText(R.id.tv_shop_name, item != null ? item.header : "");
        helper.addOnClickListener(R.id.checkbox_head);
        helper.setChecked(R.id.checkbox_head, item != null ? item.isSectionCheck() : false);
    }
}
