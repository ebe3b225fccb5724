/*
 * Shows the user's orders as a mixed list of section heads (type 1) and order rows (type 2) taken
 * from JxzBean items. The item's type picks the layout and the convert branch. Order rows show
 * status text and conditionally reveal a pay button and an evaluate button whose label depends on
 * is_comment. The attach hooks make type 1 heads take a whole row in multi-column layouts.
 */
package com.bribeto.emall.module.ymzc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MyOrderListEntity;
import com.bribeto.emall.utils.StringUtil;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

/**
 * 首页-我的订单
 */
public class MyOrderListAdapter extends BaseMultiItemQuickAdapter<MyOrderListEntity.DataBeanX.JxzBean, BaseViewHolder> {

    public MyOrderListAdapter(List<MyOrderListEntity.DataBeanX.JxzBean> data) {
        super(data);
        // Each item's item type must be 1 or 2; these two calls map them to the head and order
        // layouts.
        addItemType(1, R.layout.item_order_list_head);
        addItemType(2, R.layout.item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListEntity.DataBeanX.JxzBean item) {
        // Holders are kept out of the recycle pool, so views that the branches below leave
        // untouched keep their layout defaults rather than state from another order.
        helper.setIsRecyclable(false);

        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.item_order_list_head_title, item.getTypeTitle());
                break;
            case 2:
                helper.setText(R.id.item_order_list_name, StringUtil.nullToEmpty(item.getName()));
                helper.setText(R.id.item_order_list_status, StringUtil.nullToEmpty(item.getOrder_txt()));
                helper.setText(R.id.item_order_list_date, StringUtil.nullToEmpty(item.getRent_date()));
                helper.setText(R.id.item_order_list_rent, StringUtil.nullToEmpty(item.getRent_money()));

                //标签/支付
                LinearLayout payLayout = helper.getView(R.id.item_layout);
                // The pay/tag strip is hidden only when tip is empty and order_status is none of
                // 2, 3, 4, 5 or 10. For example, status 1 with no tip hides it, while status 1
                // with a tip shows it.
                payLayout.setVisibility(StringUtil.isEmpty(item.getTip()) && item.getOrder_status() != 2 && item.getOrder_status() != 3 && item.getOrder_status() != 4 && item.getOrder_status() != 5 && item.getOrder_status() != 10 ?
                        View.GONE : View.VISIBLE);
                helper.setText(R.id.item_order_list_tip, StringUtil.nullToEmpty(item.getTip()));

                //点击事件
                helper.addOnClickListener(R.id.item_order_list_pay, R.id.item_order_list_evaluate);

                //是否支付
                if (item.getOrder_status() == 2 || item.getOrder_status() == 3 ||
                        (item.getOrder_status() == 4 && (item.getStat() == 0 || item.getStat() == 3))) {
                    // Reached for status 2 or 3, or status 4 with stat 0 or 3. The pay button
                    // appears only when stat is 0 or 3, so status 2 with stat 1 hides it.
                    helper.setVisible(R.id.item_order_list_pay, item.getStat() == 0 ||  item.getStat() == 3);
                }

                //是否已评价
                if (item.getOrder_status() == 5 || item.getOrder_status() == 10) {
                    // For status 5 or 10 the evaluate button shows; is_comment 0 labels it for a
                    // new review, any other value for viewing one.
                    helper.setVisible(R.id.item_order_list_evaluate,  item.getOrder_status() == 5 || item.getOrder_status() == 10);
                    helper.setText(R.id.item_order_list_evaluate, item.getIs_comment() == 0 ? "立即评价" : "查看评价");
                }
                break;
        }
    }

    /**
     * 设置占据一整行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passing type 1 makes section heads span the full row when the RecyclerView uses a
        // grid-style layout manager.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    /**
     * 设置占据一整行
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Repeats the full-span setting per attached holder, which staggered grids need because
        // their span is set on each item's layout params.
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }
}
