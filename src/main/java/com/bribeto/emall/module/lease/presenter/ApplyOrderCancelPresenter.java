/*
 * Loads the order-cancellation options and submits a cancellation request, both sending the
 * "order_sqtd" action string. loadCancelInfo passes the entity to showCancelInfo. applyOrderCancel
 * first requires a reason, then submits and calls onApplyCancelSuccess. Both show loading around
 * the request and cast the view to ApplyOrderCancelView, so the view must implement it.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseApplyCancelEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

public class ApplyOrderCancelPresenter extends BasePresenter {
  public ApplyOrderCancelPresenter(Context context, BaseView view) {
    super(context, view);
  }

  /**
   * An empty cancel_reason shows a toast and returns without a request; cancel_desc is passed on
   * as given, even when empty.
   */
  public void applyOrderCancel(String token, String order_id, String cancel_reason, String cancel_desc) {

    if (StringUtil.isEmpty(cancel_reason)) {
      ToastUtils.show("请选择退单原因");
      return;
    }

    addSubscription(ApiModel.getInstance().submitOrderCancel(token, "order_sqtd", order_id, cancel_reason, cancel_desc)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<NomalEntity>() {
          @Override
          public void onNext(NomalEntity entity) {
            super.onNext(entity);
            ((ApplyOrderCancelView) view).onApplyCancelSuccess();
          }
        }));
  }

  public void loadCancelInfo(String token) {
    // Sends "" as the third argument; the result does not depend on any order id.
    addSubscription(ApiModel.getInstance().getOrderCancelInfo(token, "order_sqtd", "")
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<LeaseApplyCancelEntity>() {
          @Override
          public void onNext(LeaseApplyCancelEntity entity) {
            super.onNext(entity);
            ((ApplyOrderCancelView) view).showCancelInfo(entity);
          }
        }));
  }
}
