/*
 * Drives the order appraisal screen: it loads an existing appraisal, uploads images one call at a
 * time and submits a new appraisal, each through ApiModel with the result handed to the attached
 * view. Each request shows the shared loading dialog on subscribe and dismisses it when the stream
 * completes or fails, then is registered with addSubscription. The view given to the constructor
 * must implement MyOrderAppraiseView, since every success callback casts to it.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.entity.YmzcMyOrderAppraiseEntity;

import rx.Subscription;

/**
 * 我的订单评价
 */
public class MyOrderAppraisePresenter extends BasePresenter {

    private Context context;

    public MyOrderAppraisePresenter(Context context, BaseView view) {
        super(context, view);
        this.context = contextRef.get();
    }

    /**
     * 获取评价信息
     */
    public void loadAppraise(String access_token, int orderId, String contractId) {
        // Requested with the "comment" action for the order and contract; a successful response is
        // passed whole to showAppraise.
        Subscription subscription = ApiModel.getInstance().getMyOrderAppraise(access_token, orderId, "comment", contractId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcMyOrderAppraiseEntity>() {
                    @Override
                    public void onNext(YmzcMyOrderAppraiseEntity entity) {
                        ((MyOrderAppraiseView) view).showAppraise(entity);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 上传图片
     */
    public void uploadImage(String access_token, int orderId, String filePath, int index) {
        // Only the token and file path go to the upload call; index is captured by the callback
        // and handed back with the result, so the view can place each returned image in the slot
        // that started it even when several uploads finish out of order.
        Subscription subscription = ApiModel.getInstance().uploadAvatar(access_token, filePath)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<UploadImgEntity>() {
                    @Override
                    public void onNext(UploadImgEntity entity) {
                        super.onNext(entity);
                        ((MyOrderAppraiseView) view).onImageUploaded(index, entity);
                    }
                });

        addSubscription(subscription);
    }

    /**
     * 提交评论
     */
    public void submitAppraise(String access_token, int orderId, String contractId, String content, String pic,
                               String remark, int rating, int serve, int speed, int good,
                               int min, String pingji, String income, String money) {
        // The fourteen parameters plus the "tj_comment" action are passed by position, so their
        // order here must match submitComments; on success the view only hears
        // onAppraiseSubmitted, and no response data is passed on.
        Subscription subscription = ApiModel.getInstance().submitComments(access_token, orderId, "tj_comment", contractId,
                content, pic, remark, rating, serve, speed, good, min, pingji, income, money)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        ((MyOrderAppraiseView) view).onAppraiseSubmitted();
                    }
                });
        addSubscription(subscription);
    }
}
