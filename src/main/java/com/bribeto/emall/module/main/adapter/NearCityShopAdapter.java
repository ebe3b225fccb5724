/*
 * Binds nearby shop rows with logo, name, distance and a combined visits and on-sale line. The two
 * counts fall back to "0" when empty, and the other text fields fall back to an empty string.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.utils.StringUtil;

public class NearCityShopAdapter extends BaseQuickAdapter<EMallIndexEntity.DataBean.CityGoodsOrShopBean, BaseViewHolder> {
    public NearCityShopAdapter() {
        super(R.layout.item_near_city_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallIndexEntity.DataBean.CityGoodsOrShopBean item) {
        Glide.with(mContext).load(StringUtil.nullToEmpty(item.getLogo())).placeholder(R.drawable.bg_solid_e6e6e6_30).error(R.drawable.bg_solid_e6e6e6_30).into(((ImageView) helper.getView(R.id.iv_firmImg)));
        helper.setText(R.id.tv_shop_name, StringUtil.nullToEmpty(item.getName()));
        // Example: visit "12" with an empty on_sell gives "12次光顾  0件在售", with two spaces between
        // the parts.
        helper.setText(R.id.tv_count, StringUtil.defaultIfEmpty(item.getVisit(),"0")+"次光顾  "+StringUtil.defaultIfEmpty(item.getOn_sell(),"0")+"件在售");
        helper.setText(R.id.tv_distance, StringUtil.nullToEmpty(item.getA_distance()));

    }
}
