/*
 * Lists rent instalments of a lease from a list passed in at construction. Each row shows status,
 * due date, amount and tip, plus either a repayment entry or a pay button depending on stat.
 */
package com.bribeto.emall.module.ymzc.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.YmzcRentListEntity;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;

/**
 * 我的租赁列表
 */
public class MyOrderRentListAdapter extends BaseQuickAdapter<YmzcRentListEntity.DataBean, BaseViewHolder> {
    public MyOrderRentListAdapter(ArrayList<YmzcRentListEntity.DataBean> list) {
        super(R.layout.item_my_order_rent, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, YmzcRentListEntity.DataBean item) {
        // Holders are not recycled, so each row keeps only the visibility set for its own item.
        helper.setIsRecyclable(false);

        helper.setText(R.id.item_my_order_rent_status, StringUtil.nullToEmpty(item.getStatus_txt()));
        helper.setText(R.id.item_my_order_rent_date, "交租日 ".concat(StringUtil.nullToEmpty(item.getStart_time())));
        helper.setText(R.id.item_my_order_rent_rent, StringUtil.nullToEmpty(item.getRent_money()));
        helper.setText(R.id.item_my_order_rent_tip, StringUtil.nullToEmpty(item.getTip()));

        //还款/支付
        helper.setVisible(R.id.item_order_list_repayment, item.getStat() != 0 && item.getStat() != 3);
        // The two actions exclude each other: stat 0 or 3 shows the pay button and hides the
        // repayment entry. setVisible uses INVISIBLE, so the repayment entry keeps its space,
        // while the pay button uses GONE and collapses.
        Button repayment = helper.getView(R.id.item_my_order_rent_pay);
        repayment.setVisibility(item.getStat() == 0 || item.getStat() == 3 ? View.VISIBLE : View.GONE);

        //点击事件
        helper.addOnClickListener(R.id.item_order_list_repayment, R.id.item_my_order_rent_pay);
    }
}
