/*
 * Renders each warranty card as a list row, filling in type, status, battery count, purchase date,
 * validity and tip, and shows the used badge only when apply_status is 1.
 */
package com.bribeto.emall.module.warr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.WarrCardEntity;

public class WarrCardAdapter extends BaseQuickAdapter<WarrCardEntity.DataBeanX.DataBean, BaseViewHolder> {
  public WarrCardAdapter() {
    super(R.layout.item_warr_card);
  }

  @Override
  protected void convert(BaseViewHolder helper, WarrCardEntity.DataBeanX.DataBean item) {
    helper.setText(R.id.item_warr_card_type, item.getType_name());
    helper.setText(R.id.item_warr_card_status, item.getStatus_txt());
    helper.setText(R.id.item_warr_card_count,  "电池只数：" + item.getQrcode_count());
    // concat throws NullPointerException when the update time is null, while the string
    // concatenation on the line above would print "null".
    helper.setText(R.id.item_warr_card_date, "购买日期：".concat(item.getUpdate_time()));
    helper.setText(R.id.item_warr_card_validity, item.getBaoxiuqi());
    helper.setGone(R.id.item_warr_card_used, item.getApply_status() == 1);
    helper.setText(R.id.item_warr_card_tip, item.getTip_txt());
    // Taps on the date row reach the adapter's item-child click listener, not the item click
    // listener.
    helper.addOnClickListener(R.id.item_warr_card_date_con);
  }
}
