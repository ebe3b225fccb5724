/*
 * Drives the store service detail screen. It loads cancel reasons and service details, and sends a
 * cancellation with an order number and remark. It also runs a chained request that first posts a
 * score and then reloads the details. Every request shows the shared loading dialog while it runs
 * and reports success to the base view cast to DoorServiceInfoView. Errors are left to HttpFunc,
 * and subscriptions go through addSubscription so the base presenter owns them.
 */
package com.bribeto.emall.module.door.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CancelReasonEntity;
import com.bribeto.emall.entity.DoorServiceInfoEntity;
import com.bribeto.emall.entity.NomalEntity;

import rx.Observable;
import rx.functions.Func1;

/**
 * 门店服务详情
 */

public class DoorServiceInfoPresenter extends BasePresenter{
    public DoorServiceInfoPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * type is passed through as a String here, unlike the int type used when loading order lists.
     */
    public void loadCancelReasons(String authorization, int userId, int siteId, String type) {
        addSubscription(ApiModel.getInstance().getCancelReasons(authorization, userId, siteId, type)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<CancelReasonEntity>() {
                    @Override
                    public void onNext(CancelReasonEntity entity) {
                        super.onNext(entity);
                        ((DoorServiceInfoView) view).showCancelReasons(entity);
                    }
                }));
    }

    public void loadServiceInfo(String authorization, int userId, int siteId, String type) {
        addSubscription(ApiModel.getInstance().getDoorServiceInfo(authorization, userId, siteId, type)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DoorServiceInfoEntity>() {
                    @Override
                    public void onNext(DoorServiceInfoEntity entity) {
                        super.onNext(entity);
                        ((DoorServiceInfoView) view).showServiceInfo(entity);
                    }
                }));
    }

    public void submitService(String authorization, int userId, int siteId, String type,
                               String orderNo, String remark) {
        // Only success is forwarded, and the response body is not inspected, so onSubmitSuccess
        // fires whenever HttpFunc delivers onNext.
        addSubscription(ApiModel.getInstance().cancelService(authorization, userId, siteId, type, orderNo, remark)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ((DoorServiceInfoView) view).onSubmitSuccess();
                    }
                }));
    }

    public void cancelAndReload(String authorization, int userId, int siteId, String type,
                               int score) {
        // scoreService runs first, and flatMap discards its result in favour of a fresh
        // getDoorServiceInfo call. As a result the view gets updated details only after the score
        // request succeeds, and a failed first call means the reload never starts. onCancelStarted
        // fires between the two requests. Because the loading operators sit after flatMap, one
        // dialog spans both calls.
        addSubscription(ApiModel.getInstance().scoreService(authorization, userId, siteId, type, score)
                .doOnNext(entity -> ((DoorServiceInfoView) view).onCancelStarted())
                .flatMap((Func1<NomalEntity, Observable<DoorServiceInfoEntity>>) entity ->
                        ApiModel.getInstance().getDoorServiceInfo(authorization, userId, siteId, type))
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DoorServiceInfoEntity>() {
                    @Override
                    public void onNext(DoorServiceInfoEntity entity) {
                        super.onNext(entity);
                        ((DoorServiceInfoView) view).showServiceInfo(entity);
                    }
                }));
    }
}
