/*
 * Lists a rule's QR codes as checkable rows, driven by two integer flags on each entry.
 */
package com.bribeto.emall.module.warr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CodeRuleEntity;

public class WarrCodeAdapter extends BaseQuickAdapter<CodeRuleEntity.DataBean.QrcodeListBean, BaseViewHolder> {
  public WarrCodeAdapter() {
    super(R.layout.item_warr_code);
  }

  @Override
  protected void convert(BaseViewHolder helper, CodeRuleEntity.DataBean.QrcodeListBean item) {
    helper.setText(R.id.item_warr_code_check, item.getQrcode());
    // Only a flag value of exactly 1 counts, so a code with is_enable 0 is disabled and never
    // shown checked, even when is_selected is 1.
    helper.setEnabled(R.id.item_warr_code, item.getIs_enable() == 1);
    helper.setChecked(R.id.item_warr_code, item.getIs_enable() == 1 && item.getIs_selected() == 1);
  }
}
