/*
 * Fills one product card per goods entry with its name, a formatted price, a per-day suffix and a
 * cover image that Glide loads.
 */
package com.bribeto.emall.module.ymzw.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.YmzcIndexEntity;
import com.bribeto.emall.utils.CommUtil;

public class ProductAdapter extends BaseQuickAdapter<YmzcIndexEntity.DataBean.GoodsBean, BaseViewHolder> {
    public ProductAdapter() {
        super(R.layout.item_product_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, YmzcIndexEntity.DataBean.GoodsBean item) {
        helper.setText(R.id.tv_pro_title, item.getGoods_name());
        // The price is shown without a currency sign; only formatPrice shapes the number.
        String priceStr = CommUtil.getInstance().formatPrice(item.getMoney());
        helper.setText(R.id.tv_pro_price, priceStr);
        // The day count becomes a suffix, so a day value of 30 shows "/30天".
        helper.setText(R.id.tv_pro_days, "/".concat(String.valueOf(item.getDay())).concat("天"));

        // Both dimensions are half the screen width, so a screen 1080 pixels wide gives a 540×540
        // decode that centerCrop fills as a square.
        int width = JUtils.getScreenWidth() / 2;
        int height = JUtils.getScreenWidth() / 2;

        Glide.with(mContext)
                .load(item.getGoods_img())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .override(width,height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into((ImageView) helper.getView(R.id.iv_pro_pic));
    }
}
