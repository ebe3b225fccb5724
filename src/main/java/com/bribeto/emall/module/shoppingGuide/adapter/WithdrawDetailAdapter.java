/*
 * Fills one withdrawal record row with the request time, completion time, account, amount and
 * status tip, taking each straight from the list item.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouDrawListEntity;

/**
 * <p>
 * 提成管理-提现明细-适配器
 * </p>
 */
public class WithdrawDetailAdapter extends BaseQuickAdapter<DaoGouDrawListEntity.DataBean.DataBeanX, BaseViewHolder> {

  public WithdrawDetailAdapter() {
    super(R.layout.item_withdraw_detail);
  }

  @Override
  protected void convert(BaseViewHolder helper, DaoGouDrawListEntity.DataBean.DataBeanX item) {

    helper.setText(R.id.orderTime_item, item.getTime1());

    helper.setText(R.id.withdrawCompletionTime_tv, item.getTime2());

    // The account text is shown in the view with id tvTaskSchedule.
    helper.setText(R.id.tvTaskSchedule, item.getAccount());

    // String.valueOf uses the default text form of the money value's type, and 元 is added after
    // it.
    helper.setText(R.id.order_money_item, String.valueOf(item.getMoney()) + "元");

    helper.setText(R.id.withdrawState_tv, item.getStatus_tip());
  }
}
