/*
 * Renders a sectioned product list in which header rows show a shop name and item rows show one
 * goods entry's name, price, colour, quantity and image. An edit-mode flag, fixed at construction,
 * decides which of two views each item row shows. Clicks on the description and plus views are
 * registered so the list's child-click listener receives them.
 */
package com.bribeto.emall.module.order.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CreateOrderEntity;
import com.bribeto.emall.entity.CreateProductEntity;
import com.bribeto.emall.utils.CommUtil;

public class CreateProductAdapter extends BaseSectionQuickAdapter<CreateProductEntity, BaseViewHolder> {

    private boolean editMode = false;

    /**
     * The first layout serves item rows and the second serves section headers, and no data list is
     * passed at construction.
     */
    public CreateProductAdapter(boolean editMode) {
        super(R.layout.item_create_product, R.layout.item_create_shop_title, null);
        this.editMode = editMode;
    }

    @Override

    protected void convert(BaseViewHolder helper, CreateProductEntity item) {
        CreateOrderEntity.DataBean.GoodsBean productItem = item.t;
        helper.setText(2131362260, productItem.getGoods_name());
        // A positive score adds points to the price: if formatPrice yields 12.50 and the score is
        // 30, the text is "¥12.50+30积分". A score of zero or less shows the price alone.
        if (productItem.getScore() > 0) {
            String allPrice = "¥" + CommUtil.getInstance().formatPrice(productItem.getGoods_price());
            CharSequence scoreStr = "+" + productItem.getScore() + "积分";
            helper.setText(R.id.tv_product_price, allPrice + scoreStr);
        } else
            helper.setText(R.id.tv_product_price, "¥" + CommUtil.getInstance().formatPrice(productItem.getGoods_price()));
        helper.setText(R.id.tv_product_color, productItem.getGoods_color());
        // In edit mode the product image is hidden and the other view is shown, and outside edit
        // mode the reverse holds.
        helper.setVisible(R.id.iv_product_item, !editMode);
        helper.setVisible(2131362912, editMode);
        helper.setText(2131362264, String.valueOf(item.t.getGoods_number()));
        // DiskCacheStrategy.ALL caches both the source and the transformed image, and the same
        // drawable serves as placeholder and error image.
        Glide.with(mContext)
                .load(productItem.getGoods_img())
                .placeholder(2131231164)
                .error(2131231164)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_product_blur));
        helper.addOnClickListener(R.id.tv_product_desc);
        helper.addOnClickListener(R.id.adapterItemPlus);

    }

    @Override
    protected void convertHead(BaseViewHolder helper, CreateProductEntity item) {
        // A null item gets an empty header instead of throwing.
        helper.setText(R.id.line_shop_name, item != null ? item.header : "");
    }
}
