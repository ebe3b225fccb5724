/*
 * Sends an invitation code through ApiModel.checkCode while a "绑定中..." message is shown, then
 * tells the view whether binding succeeded or failed.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;

public class BindInvitationCodeActivityPresenter extends BasePresenter {
    public BindInvitationCodeActivityPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 绑定邀请码
     */
    public void bindInvitationCode(String code) {
        // dismissLoading runs on both completion and error, so the message closes on either
        // outcome.
        addSubscription(ApiModel.getInstance().checkCode(code)
                .doOnSubscribe(() -> showLoadingMessage("绑定中..."))
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ((BindInvitationCodeActivityView) view).onBindSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the view is told of the failure.
                        super.onError(e);
                        ((BindInvitationCodeActivityView) view).onBindFailed();
                    }
                }));
    }
}
