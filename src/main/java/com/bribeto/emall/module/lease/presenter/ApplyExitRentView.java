/*
 * Callbacks ApplyExitRentPresenter makes on its screen after loading and after applying.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseExitRentMsgEntity;

public interface ApplyExitRentView extends BaseView {
  /**
   * Gets the full exit-rent response entity.
   */
  void showExitRentInfo(LeaseExitRentMsgEntity exitRentMsgEntity);

  void onApplyExitRentSuccess();
}
