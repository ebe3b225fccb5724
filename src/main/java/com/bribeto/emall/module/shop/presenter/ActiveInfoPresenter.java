/*
 * Loads three parts of an activity screen from ApiModel: the activity detail, its comments and its
 * likes. Each method subscribes to one request and shows the default loading indicator on
 * subscribe. It dismisses the indicator in doOnTerminate, which runs on both completion and error.
 * It then casts the held view to ActiveInfoView and passes it the parsed entity. The view this
 * presenter holds must implement ActiveInfoView, or the cast in each success callback fails. Every
 * subscription is handed to addSubscription.
 */
package com.bribeto.emall.module.shop.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ActiveInfoEntity;
import com.bribeto.emall.entity.CommentEntity;
import com.bribeto.emall.entity.ZanEntity;

/**
 * describe:活动详情
 */
public class ActiveInfoPresenter extends BasePresenter {
    public ActiveInfoPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /**
     * Passes md5, shopId, page and pageSize unchanged to getActiveInfo. There is no onError
     * override, so a failure gets only HttpFunc's default handling and the view receives no call.
     */
    public void loadActiveInfo(String md5, int shopId, int page, int pageSize) {
        addSubscription(ApiModel.getInstance().getActiveInfo(md5, shopId, page, pageSize)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ActiveInfoEntity>() {
                    @Override
                    public void onNext(ActiveInfoEntity activeInfoEntity) {
                        super.onNext(activeInfoEntity);
                        ((ActiveInfoView) view).showActiveInfo(activeInfoEntity);
                    }
                }));
    }

    /**
     * The comment list comes from ApiModel.submitEvaluation with md5, infoId, page and id; only a
     * successful result reaches showComments.
     */
    public void loadComments(String md5, int infoId, int page, String id) {
        addSubscription(ApiModel.getInstance().submitEvaluation(md5, infoId, page, id)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<CommentEntity>() {
                    @Override
                    public void onNext(CommentEntity activeInfoEntity) {
                        super.onNext(activeInfoEntity);
                        ((ActiveInfoView) view).showComments(activeInfoEntity);
                    }
                }));
    }

    /**
     * Same flow as loadComments, reading one page of likes through praise and passing it to
     * showZans.
     */
    public void loadZans(String md5, int infoId, int page) {
        addSubscription(ApiModel.getInstance().praise(md5, infoId, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ZanEntity>() {
                    @Override
                    public void onNext(ZanEntity activeInfoEntity) {
                        super.onNext(activeInfoEntity);
                        ((ActiveInfoView) view).showZans(activeInfoEntity);
                    }
                }));
    }
}
