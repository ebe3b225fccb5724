/*
 * Shows each QR code of a warranty card as one text row, and WarrCardInfoActivity fills it with
 * entries built from the card details response.
 */
package com.bribeto.emall.module.warr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.WarrCardQrCodeEntity;

public class WarrCardQrCodeAdapter extends BaseQuickAdapter<WarrCardQrCodeEntity, BaseViewHolder> {
  public WarrCardQrCodeAdapter() {
    super(R.layout.item_warr_card_qrcode);
  }

  @Override
  protected void convert(BaseViewHolder helper, WarrCardQrCodeEntity item) {
    helper.setText(R.id.item_warr_card_qrcode, item.getQrcode());
  }
}
