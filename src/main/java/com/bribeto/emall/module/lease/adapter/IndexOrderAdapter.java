/*
 * Binds lease order cards on the index screen, showing status, goods name, tips and due date.
 * Items flagged is_chaoshi 1 show status and deadline in red. The listMode flag changes the card's
 * layout and what tapping the card opens. An overdue block, when present, drives a repayment
 * button that opens the cashier.
 */
package com.bribeto.emall.module.lease.adapter;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseIndexEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lease.OrderDetailActivity;
import com.bribeto.emall.module.lease.OrderListActivity;

public class IndexOrderAdapter extends BaseQuickAdapter<LeaseIndexEntity.DataBean.OrderBean, BaseViewHolder> {

    /**
     * Must be set through setListMode before rows are bound, or before the data is refreshed, to
     * affect them.
     */
    private boolean listMode = false;

    public IndexOrderAdapter() {
        super(R.layout.item_index_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseIndexEntity.DataBean.OrderBean item) {
        helper.setText(R.id.tv_order_status,item.getOrder_status_tip());
        helper.setText(R.id.tv_product_name,item.getGoods_name());
        helper.setText(R.id.tv_order_tip,item.getTip());
        helper.setText(R.id.tv_order_tip_two,item.getTip_two());
        helper.setText(R.id.tv_order_deadline,item.getDaoqi_time());
        helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext,item.getIs_chaoshi() == 1 ? R.color.txt_red_mark_color : R.color.txt_gray));
        helper.setTextColor(R.id.tv_order_deadline, ContextCompat.getColor(mContext,item.getIs_chaoshi() == 1 ? R.color.txt_red_mark_color : R.color.txt_gray));
        // setGone here shows the view when the flag is true, so ll_going and v_sup_line appear
        // only in list mode.
        helper.setGone(R.id.ll_going,listMode);
        helper.setGone(R.id.v_sup_line,listMode);
        // The second tip line shows only for items with is_chaoshi 1.
        helper.setGone(R.id.tv_order_tip_two,item.getIs_chaoshi() == 1);
        // The deadline row shows only when order_status is none of 0, 1, 2, 6, 7 or 8.
        helper.setGone(R.id.ll_order_deadline_line,item.getOrder_status() != 0 && item.getOrder_status() != 1 && item.getOrder_status() != 2 && item.getOrder_status() != 6
                && item.getOrder_status() != 7 && item.getOrder_status() != 8);
        // List mode adds 20dp of top padding; otherwise the padding is reset to 0, since recycled
        // views may carry the old value.
        helper.getView(R.id.fl_recycler_item_container).setPadding(0,JUtils.dpToPx(listMode ? 20.0F : 0.0F),0,0);
        // Repayment button visibility and its click come from overdue data; without it the button
        // is hidden. The button shows when is_due_pay is 1.
        if(item.getYuqi() != null){
            helper.setGone(R.id.cv_repayment, item.getYuqi().getIs_due_pay() == 1);
            helper.getView(R.id.cv_repayment).setOnClickListener(v -> {
                // The cashier gets the overdue order's number, title and amount, plus the fixed
                // values 503 for isFrom and "chaoshiPay" for dopost.
                mContext.startActivity(new Intent(mContext, CashierActivity.class)
                        .putExtra("order_sn",item.getYuqi().getOrder_sn())
                        .putExtra("order_title",item.getYuqi().getOrder_title())
                        .putExtra("money",item.getYuqi().getYq_money())
                        .putExtra("isFrom",503).putExtra("dopost","chaoshiPay"));
            });
        }else{
            helper.setGone(R.id.cv_repayment, false);
        }
        // In list mode the card opens the full order list; otherwise it opens this order's detail
        // with its id and number.
        helper.getView(R.id.cv_item_container).setOnClickListener(v -> {
            if(listMode){
                mContext.startActivity(new Intent(mContext, OrderListActivity.class));
            }else{
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id", item.getOrder_id())
                        .putExtra("order_sn", item.getOrder_sn()));
            }
        });
    }

    public void setListMode(boolean listMode) {
        this.listMode = listMode;
    }
}
