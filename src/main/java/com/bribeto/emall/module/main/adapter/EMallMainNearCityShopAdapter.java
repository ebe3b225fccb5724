/*
 * Lists nearby shops on the mall home page. Each row shows the shop logo, its name, a summary of
 * visits and items on sale, and its distance, with null text fields turned into empty strings. The
 * last row gets a white background shape instead of the divider color.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.utils.StringUtil;

public class EMallMainNearCityShopAdapter extends BaseQuickAdapter<EMallIndexEntity.DataBean.CityGoodsOrShopBean, BaseViewHolder> {

    public EMallMainNearCityShopAdapter() {
        super(R.layout.item_emall_near_city_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallIndexEntity.DataBean.CityGoodsOrShopBean item) {
        // The last position is getItemCount() - 1. With 5 items, the row at position 4 gets
        // shape_bg_opa_white, and rows 0 to 3 get the c_dcd9df divider color.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setBackgroundRes(R.id.view, R.drawable.shape_bg_opa_white);
        } else {
            int dividerColor = ContextCompat.getColor(mContext, R.color.c_dcd9df);
            helper.setBackgroundColor(R.id.view, dividerColor);
        }
        Glide.with(mContext).load(StringUtil.nullToEmpty(item.getLogo()))
                .placeholder(R.drawable.empty_photo)
                .error(R.drawable.empty_photo)
                .into((ImageView) helper.getView(R.id.des_iv));
        //店铺名称
        helper.setText(R.id.des_tv, StringUtil.nullToEmpty(item.getName()));
        //店铺信息
        String strShopDescribe = StringUtil.defaultIfEmpty(item.getVisit(), "0") + "次光顾  "
                + StringUtil.defaultIfEmpty(item.getOn_sell(), "0") + "件在售";
        // An empty visit count and on_sell count each become "0". For example, visit "12" and
        // on_sell "" give "12次光顾  0件在售".
        helper.setText(R.id.tv_describe, strShopDescribe);
        //距离
        helper.setText(R.id.tv_distance, StringUtil.nullToEmpty(item.getA_distance()));
    }
}
