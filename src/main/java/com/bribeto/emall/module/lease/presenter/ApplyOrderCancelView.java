/*
 * Callbacks ApplyOrderCancelPresenter makes on its screen after loading and after submitting.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseApplyCancelEntity;

public interface ApplyOrderCancelView extends BaseView {
  /**
   * Gets the cancellation-options response from loadCancelInfo.
   */
  void showCancelInfo(LeaseApplyCancelEntity leaseApplyCancelEntity);

  void onApplyCancelSuccess();
}
