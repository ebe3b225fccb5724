/*
 * Binds each overdue fee option to a row that shows its title with the day count in full-width
 * parentheses and its money amount after a yuan sign.
 */
package com.bribeto.emall.module.lease.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseExitRentMsgEntity;

public class ApplyExitMoneyAdapter
        extends BaseQuickAdapter<LeaseExitRentMsgEntity.DataBean.YqBean.YqListBean, BaseViewHolder> {


    public ApplyExitMoneyAdapter() {
        super(R.layout.item_checkbox_squre_with_youhui);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseExitRentMsgEntity.DataBean.YqBean.YqListBean item) {
        // The day count is put in full-width parentheses, so title "A" with day 3 shows as
        // "A（3天）".
        helper.setText(R.id.tv_exit_money_title,item.getTitle() + "（" + item.getDay() + "天）");
        helper.setText(R.id.tv_youhui,"¥" + item.getMoney());
    }
}
