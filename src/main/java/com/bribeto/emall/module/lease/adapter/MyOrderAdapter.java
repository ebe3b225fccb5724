/*
 * Binds each order entry into an item_my_order row: the goods image loads through Glide with a
 * default photo while loading and on error, and the date, status, name, spec and lease-term texts
 * are filled with null turned into empty text. One highlight flag, fixed when the adapter is
 * built, picks the status and term colors for every row it binds, so one instance can draw a
 * highlighted list and another a muted one.
 */
package com.bribeto.emall.module.lease.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseMyOrderListEntity;
import com.bribeto.emall.utils.StringUtil;

public class MyOrderAdapter extends BaseQuickAdapter<LeaseMyOrderListEntity.DataBeanX.JxzBean, BaseViewHolder> {

    /**
     * Set once by the constructor and applied to every row; nothing here changes it later.
     */
    private boolean highlight = true;

    public MyOrderAdapter(boolean highlight) {
        super(R.layout.item_my_order);
        this.highlight = highlight;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseMyOrderListEntity.DataBeanX.JxzBean item) {
        helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, highlight ? R.color.main_color : R.color.font_second)); //不同调价不同颜色
        helper.setTextColor(R.id.tv_zuqi, ContextCompat.getColor(mContext, highlight ? R.color.font_primary : R.color.font_second));
        Glide.with(mContext).load(item.getGoods_image()).placeholder(R.drawable.ic_default_photo).error(R.drawable.ic_default_photo).into((ImageView) helper.getView(R.id.iv_goods_image));
        helper.setText(R.id.tv_date, StringUtil.nullToEmpty(item.getCreate_time()));
        helper.setText(R.id.tv_order_status, StringUtil.nullToEmpty(item.getOrder_txt()));
        helper.setText(R.id.tv_name, StringUtil.nullToEmpty(item.getGoods_name()));
        helper.setText(R.id.tv_spec, StringUtil.nullToEmpty(item.getSpe_str()));
        // The label prefix is always shown, so a null term gives the label with nothing after it.
        helper.setText(R.id.tv_zuqi, "租期：" + StringUtil.nullToEmpty(item.getZuqi()));
    }

}
