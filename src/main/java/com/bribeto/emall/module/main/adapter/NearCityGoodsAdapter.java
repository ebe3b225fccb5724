/*
 * Binds nearby goods rows with image, name, price and sales count. Each null field is shown as an
 * empty string, and a missing image shows the grey placeholder.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallCommGoodsBean;
import com.bribeto.emall.utils.StringUtil;

public class NearCityGoodsAdapter extends BaseQuickAdapter<EMallCommGoodsBean, BaseViewHolder> {
    public NearCityGoodsAdapter() {
        super(R.layout.item_near_city_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallCommGoodsBean item) {
        Glide.with(mContext).load(StringUtil.nullToEmpty(item.getGoods_img())).placeholder(R.drawable.bg_solid_e6e6e6_30).error(R.drawable.bg_solid_e6e6e6_30).into(((ImageView) helper.getView(R.id.iv_goodThum)));
        helper.setText(R.id.tv_title, StringUtil.nullToEmpty(item.getGoods_name()));
        helper.setText(R.id.tv_goods_price, StringUtil.nullToEmpty(item.getDgoods_price()));
        // The sales count follows the "销量：" prefix. A null count leaves just the prefix.
        helper.setText(R.id.tv_sales, "销量：" + StringUtil.nullToEmpty(item.getSell_count()));

    }
}
