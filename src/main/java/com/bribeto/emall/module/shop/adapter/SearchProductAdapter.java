/*
 * Shows search results grouped by shop. Each header row shows a shop name and logo, and each child
 * row shows a product's name, price with a "¥" sign, visit count and image. Glide loads both kinds
 * of image, at different override sizes and with different disk cache strategies.
 */
package com.bribeto.emall.module.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.SearchProductItem;
import com.bribeto.emall.utils.CommUtil;

public class SearchProductAdapter extends BaseSectionQuickAdapter<SearchProductItem, BaseViewHolder> {

    public SearchProductAdapter() {
        // The data list starts as null, so the host must supply the section items later.
        super(R.layout.item_search_prod, R.layout.item_search_head, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchProductItem item) {
        // Child rows read their product from item.t, so every row that is not a header must carry
        // a non-null product.
        String name = item.t.getGoods_name();
        // For example, a product price comes out as "¥" followed by the text that
        // CommUtil.formatDecimal returns for that price.
        String price = CommUtil.getInstance().formatDecimal(item.t.getDgoods_price());
        int num = item.t.getVisit_count();
        holder.setText(R.id.tv_prod_name, name);
        holder.setText(R.id.tv_prod_price, "¥" + price);
        holder.setText(R.id.tv_prod_num, String.valueOf(num));

        ImageView iv = holder.getView(R.id.iv_prod_icon);
        // The product image is decoded at 160 by 160 pixels, and the header logo below at 100 by
        // 100.
        Glide.with(mContext).load(item.t.getGoods_img()).placeholder(R.drawable.icon_def_classify)
                .error(R.drawable.icon_def_classify).override(160, 160).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, SearchProductItem item) {
        // The header text is the section's header string, and the logo comes from the item's own
        // shop_logo getter.
        holder.setText(R.id.tv_prod_shop_name, item.header);
        ImageView iv = holder.getView(R.id.iv_shop_icon);
        Glide.with(mContext).load(item.getShop_logo()).placeholder(R.drawable.icon_def_classify)
                .error(R.drawable.icon_def_classify).override(100, 100).diskCacheStrategy(DiskCacheStrategy.DATA).into(iv);
    }

}
