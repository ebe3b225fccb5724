/*
 * Callbacks AddBankPresenter makes on its screen after OCR and after a card is added.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcOcrBankEntity;

public interface AddBankView extends BaseView {

  /**
   * Gets the OCR response entity from recognizeBankCard.
   */
  void showOcrResult(YmzcOcrBankEntity ymzcOcrBankEntity);

  /**
   * Called after the server accepts addBankCard.
   */
  void onAddBankSuccess();
}
