/*
 * Fetches the user message entity for a slug and type and shows it on the bound view, with an
 * optional loading dialog around the request.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.UserMsgEntity;

public class MineFragmentPresenter extends BasePresenter {

    public MineFragmentPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /**
     * The dialog flag controls only the blocking dialog. This class stops refreshing only in
     * onCompleted, which RxJava does not call after onError, so this code does not stop the
     * indicator when the request fails.
     */
    public void loadUserMsg(String slug, int type, boolean dialog) {
        addSubscription(ApiModel.getInstance().getUserMsg(slug, type)
                .doOnSubscribe(() -> {
                    if (dialog) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (dialog) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<UserMsgEntity>() {

                    @Override
                    public void onNext(UserMsgEntity entity) {
                        super.onNext(entity);
                        ((MineFragmentView) view).showUserMsg(entity);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ((MineFragmentView) view).stopRefreshing();
                    }
                })
        );
    }
}
