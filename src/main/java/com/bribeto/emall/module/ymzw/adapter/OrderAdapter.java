/*
 * Shows an order list that mixes section titles and order cards. Items of type 1 bind only a
 * title. Items of type 2 bind a card whose text, colours and visible controls follow order_status,
 * Is_yq and Is_xuzu. Clicks on four ids in each card are forwarded to the adapter's child-click
 * listener. Rows of type 1 are registered with FullSpanUtil both when the adapter attaches and
 * when each row attaches to the window.
 */
package com.bribeto.emall.module.ymzw.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.YmzwOrderListEntity;
import com.bribeto.emall.utils.CommUtil;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public class OrderAdapter extends BaseMultiItemQuickAdapter<YmzwOrderListEntity.DataBeanX.JxzBean, BaseViewHolder>  {
    public OrderAdapter(List<YmzwOrderListEntity.DataBeanX.JxzBean> data) {
        super(data);
        // The view type comes from each item's own item type, so items must report 1 or 2; convert
        // binds nothing for any other type.
        addItemType(1, R.layout.item_order_item_type);
        addItemType(2, R.layout.item_order_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, YmzwOrderListEntity.DataBeanX.JxzBean item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                helper.setText(R.id.tv_item_title, item.getTypeTitle());
                break;
            case 2:
                int orderStatus = item.getOrder_status();
                // Is_yq and Is_xuzu count as true only when they equal 1; any other number is
                // false.
                boolean overTime = item.getIs_yq() == 1;
                boolean isContinuous = item.getIs_xuzu() == 1;

                String dq_time = item.getDq_time();
                String spe_str = item.getSpe_str();
                String zuqi = item.getZuqi();
                String yq_tip = item.getYq_tip();
                String order_txt = item.getOrder_txt();

                // When Is_yq is 1, the server's order_txt is replaced by a fixed overdue label.
                helper.setText(R.id.order_status, !overTime? order_txt : "已超期");
                // Statuses 0, 2, 3, 4, 6 and 7 keep active colours; every other status, such as 1
                // or 5, greys the status, month and rent-date texts.
                if (orderStatus == 0 || orderStatus == 2 || orderStatus == 3 || orderStatus == 4 || orderStatus == 6 || orderStatus == 7) {
                    if (overTime) {
                        helper.setTextColor(R.id.order_status, ContextCompat.getColor(mContext, R.color.overdueTextColor));
                    } else {
                        helper.setTextColor(R.id.order_status, ContextCompat.getColor(mContext, R.color.colorTextStatus));
                    }
                    // A recycled row may come from a greyed order; the layout's colour comes back.
                    helper.setTextColor(R.id.tv_which_months, Color.parseColor("#666666"));
                    helper.setTextColor(R.id.tv_rent_date, Color.parseColor("#666666"));
                } else {
                    helper.setTextColor(R.id.order_status, ContextCompat.getColor(mContext, R.color.grayWhite));
                    helper.setTextColor(R.id.tv_which_months, ContextCompat.getColor(mContext, R.color.grayWhite));
                    helper.setTextColor(R.id.tv_rent_date, ContextCompat.getColor(mContext, R.color.grayWhite));
                }
                helper.setText(R.id.tv_title, item.getGoods_name());
                helper.setText(R.id.tv_spe_str, TextUtils.isEmpty(spe_str)?item.getGoods_name():spe_str);
                // The formatted price gets a "¥" prefix here, unlike ProductAdapter, which shows
                // the bare number.
                helper.setText(R.id.tv_money, "¥".concat(CommUtil.getInstance().formatPrice(item.getMoney())));

                if (overTime) {
                    helper.setText(R.id.tv_end_time, dq_time);//到期日期
                    // yq_tip is wrapped in brackets, so a tip "x" is shown as "(x)".
                    helper.setText(R.id.tv_yq_tip, "(".concat(yq_tip).concat(")"));
                } else {
                    helper.setText(R.id.tv_rent_date, zuqi);
                }
                // BaseViewHolder.setGone shows a view when its flag is true and removes it from
                // layout when false. Status 3 swaps the bottom bar for the image view, and
                // tv_loading needs both Is_yq and Is_xuzu to equal 1.
                helper.setGone(R.id.order_bottom_ll, orderStatus != 3);
                helper.setGone(R.id.order_bottom_ids_iv, orderStatus == 3);
                helper.setGone(R.id.tv_yq_tip, overTime);
                helper.setGone(R.id.tv_loading, (overTime && isContinuous));
                helper.setGone(R.id.order_look_log, orderStatus == 2);
                helper.setGone(R.id.order_ll_id, orderStatus == 0);
                helper.setGone(R.id.tv_logistics, orderStatus == 0);

                // These ids only report clicks to the adapter's OnItemChildClickListener, so the
                // listener's owner has to branch on the view id.
                helper.addOnClickListener(R.id.order_bottom_btn);
                helper.addOnClickListener(R.id.order_item_layout);
                helper.addOnClickListener(R.id.tv_logistics);
                helper.addOnClickListener(R.id.tv_loading);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passing view type 1 tells FullSpanUtil which rows to span fully; the same type is passed
        // again for each holder attached below.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }
}
