/*
 * Shows month values as rows, appending a months suffix to each string.
 */
package com.bribeto.emall.module.warr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class WarrModelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  public WarrModelAdapter() {
    super(R.layout.item_warr_moadel);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    // Only adapter positions 0 to 2 get text, all in the same way. For example, item "12" becomes
    // "12" followed by the suffix, and rows from position 3 on get no text from this method.
    switch (helper.getAdapterPosition()) {
    case 0:
      helper.setText(R.id.item_warr_model1, "".concat(item).concat("个月"));
      break;

    case 1:
      helper.setText(R.id.item_warr_model1, "".concat(item).concat("个月"));
      break;

    case 2:
      helper.setText(R.id.item_warr_model1, "".concat(item).concat("个月"));
      break;
    }
  }
}
