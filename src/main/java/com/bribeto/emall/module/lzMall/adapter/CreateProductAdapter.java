/*
 * Sectioned list of order products. Headers show a store name and logo. Each item wraps a goods
 * bean in item.t and shows its name, formatted price, spec text, quantity and image. The
 * constructor flag chooses between a plain "x"-prefixed count and a count editor whose add and
 * minus buttons are reported as child clicks to the screen using the adapter.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallCreateOrderEntity;
import com.bribeto.emall.entity.EMallCreateProduceEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.RoundedImageView;

/**
 * 描述：订单产品列表
 */
public class CreateProductAdapter extends BaseSectionQuickAdapter<EMallCreateProduceEntity, BaseViewHolder> {

    /**
     * Fixed at construction; decides which of the two count views each row shows.
     */
    private boolean showCountMode = false;

    public CreateProductAdapter(boolean isCountMode) {
        // Item layout first, header layout second, with no initial data.
        super(R.layout.item_create_order_produce, R.layout.item_create_order_produce_header, null);
        this.showCountMode = isCountMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallCreateProduceEntity item) {
        EMallCreateOrderEntity.DataBean.GoodsBean goodsBean = item.t;

        helper.setText(R.id.tv_produce_title, goodsBean.getGoods_name());
        // The price goes through CommUtil's formatter and is prefixed with "¥".
        helper.setText(R.id.tv_produce_price, "¥".concat(CommUtil.getInstance().formatPrice(goodsBean.getGoods_price())));
        helper.setText(R.id.tv_produce_sku, goodsBean.getSpe_str());

        // The two views take opposite flags, so exactly one is visible.
        helper.setVisible(R.id.tv_produce_count, !showCountMode);
        helper.setVisible(R.id.ll_count_root, showCountMode);

        // Both count views are always filled, e.g. 3 becomes "x3" and "3", so either one is
        // correct when visible.
        helper.setText(R.id.tv_produce_count, "x" + String.valueOf(item.t.getGoods_number()));
        helper.setText(R.id.tv_produce_count_index, String.valueOf(item.t.getGoods_number()));

        Glide.with(mContext)
                .load(goodsBean.getGoods_img())
                .placeholder(R.mipmap.sh_goods_default)
                .error(R.mipmap.sh_goods_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_produce_pic));

        // Registered as child clicks, so these taps reach the list's item-child-click listener
        // instead of being handled here.
        helper.addOnClickListener(R.id.iv_produce_add);
        helper.addOnClickListener(R.id.iv_produce_minus);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, EMallCreateProduceEntity item) {
        // Store name comes from item.header; the logo uses store_logo_icon while loading and on
        // error.
        helper.setText(R.id.tv_store_name, item != null ? item.header : "");
        Glide.with(mContext).load(item.getShopLogo()).placeholder(R.mipmap.store_logo_icon).error(R.mipmap.store_logo_icon).into((RoundedImageView) helper.getView(R.id.iv_store_logo));
    }
}
