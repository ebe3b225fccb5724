/*
 * Drives the privilege escalation screen: one call loads the current escalation data and another
 * posts the upgrade request, both through ApiModel. A load ends with the view's hideLoading
 * whether it succeeds or fails, while a successful upgrade shows the server message as a toast and
 * then calls onUpgradeDone. This class imposes no order between the two calls; the view decides
 * when to load and when to upgrade.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPrivilegeEscalationEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.ToastUtils;

public class PrivilegeEscalationActivityPresenter extends BasePresenter {

    public PrivilegeEscalationActivityPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * isShowLoading controls only the default dialog; the view's own hideLoading is called on
     * success and on error regardless of it.
     */
    public void loadPrivilegeEscalation(boolean isShowLoading) {
        addSubscription(ApiModel.getInstance()
                .getPrivilegeEscalation()
                .doOnSubscribe(() -> {
                    if (isShowLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (isShowLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouPrivilegeEscalationEntity>() {
                    @Override
                    public void onNext(DaoGouPrivilegeEscalationEntity daoGouPrivilegeEscalationEntity) {
                        // Data is delivered before hideLoading, so the view already holds the new
                        // data when its loading state ends.
                        super.onNext(daoGouPrivilegeEscalationEntity);
                        ((PrivilegeEscalationActivityView) view).showPrivilegeEscalation(daoGouPrivilegeEscalationEntity);
                        ((PrivilegeEscalationActivityView)view).hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((PrivilegeEscalationActivityView)view).hideLoading();
                    }
                })
        );
    }

    /**
     * Posts the fixed action name "shengji" through getDopostData with no arguments from the
     * caller; the default indicator is always shown.
     */
    public void upgradePrivilege() {
        addSubscription(ApiModel.getInstance()
                .getDopostData("shengji")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity nomalEntity) {
                        super.onNext(nomalEntity);
                        // The toast shows the message from the server response and onUpgradeDone
                        // follows it; on error neither runs, since onError is not overridden.
                        ToastUtils.show(nomalEntity.getMsg());
                        ((PrivilegeEscalationActivityView)view).onUpgradeDone();
                    }
                })
        );
    }
}
