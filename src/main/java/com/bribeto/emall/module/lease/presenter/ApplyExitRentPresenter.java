/*
 * Loads exit-rent information for an order and submits an exit-rent application. Both requests are
 * registered with addSubscription and show loading from subscribe until they terminate. Results go
 * to the view cast to ApplyExitRentView, so the view passed to the constructor must implement that
 * interface; otherwise the cast fails with a ClassCastException once a response arrives. Failures
 * are left to HttpFunc, and the view is called only on success.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseExitRentMsgEntity;
import com.bribeto.emall.entity.NomalEntity;

public class ApplyExitRentPresenter extends BasePresenter {

  public ApplyExitRentPresenter(Context context, BaseView view) {
    super(context, view);
    Context currentContext = contextRef.get();
  }

  /**
   * The response entity is handed unchanged to showExitRentInfo.
   */
  public void loadExitRentInfo(String token, int userId, String orderId, String requisition) {
    addSubscription(ApiModel.getInstance().getExitRentInfo(token, userId, orderId, requisition)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<LeaseExitRentMsgEntity>() {
          @Override
          public void onNext(LeaseExitRentMsgEntity entity) {
            super.onNext(entity);
            ((ApplyExitRentView) view).showExitRentInfo(entity);
          }
        }));
  }

  /**
   * Takes the same order and requisition arguments as loadExitRentInfo, plus reason and remark,
   * which are passed through unchecked.
   */
  public void applyExitRent(String token, int userId, String orderId, String requisition, int reason, String remark) {
    addSubscription(ApiModel.getInstance().applyExitRent(token, userId, orderId, requisition, reason, remark)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<NomalEntity>() {
          @Override
          public void onNext(NomalEntity entity) {
            super.onNext(entity);
            ((ApplyExitRentView) view).onApplyExitRentSuccess();
          }
        }));
  }
}
