/*
 * Fills one row of the balance history with the time, description, signed amount, order number and
 * the balance after the change.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.BalanceDetailEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailEntity.DataBean.DataBeanX, BaseViewHolder> {
    public BalanceDetailAdapter() {
        super(R.layout.item_balance_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceDetailEntity.DataBean.DataBeanX item) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getView(R.id.llContent).getLayoutParams();
        // Every row but the first gets a 10dp gap above it; the first row sits flush with the top.
        params.topMargin = holder.getAdapterPosition() != 0 ? JUtils.dpToPx(10f) : 0;
        holder.getView(R.id.llContent).setLayoutParams(params);
        holder.setText(R.id.tvTime, StringUtil.nullToEmpty(item.getChange_time()));
        holder.setText(R.id.tvSource, StringUtil.nullToEmpty(item.getChange_desc()));
        // Zero counts as income. The amount is printed as its absolute value after an explicit
        // sign, so -12.5 shows "-¥" plus the formatted 12.5 in the muted colour, while 12.5 shows
        // "+¥" in orange.
        if (item.getMoney() >= 0) {
            holder.setText(R.id.tvMoney, "+¥" + CommUtil.getInstance().formatDecimal(Math.abs(item.getMoney())));
            holder.setTextColor(R.id.tvMoney, ContextCompat.getColor(mContext, R.color.orange));
        } else {
            holder.setText(R.id.tvMoney, "-¥" + CommUtil.getInstance().formatDecimal(Math.abs(item.getMoney())));
            holder.setTextColor(R.id.tvMoney, ContextCompat.getColor(mContext, R.color.subtitlesColor_two));
        }
        holder.setText(R.id.tvNum, StringUtil.nullToEmpty(item.getOrder_sn()));
        // The balance is shown as the raw string from the entity, without the decimal formatting
        // that the amount gets.
        holder.setText(R.id.tvBalance, "余额：¥" + StringUtil.nullToEmpty(item.getBalance_money()));
    }
}
