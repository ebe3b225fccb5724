/*
 * Lists bank cards, deletes a card and sets the default card, reporting each result to a
 * BankListView. Delete and set-default only signal onRefreshSuccess, so the view decides whether
 * to reload the list.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.YmzcBankListEntity;
import com.bribeto.emall.utils.ToastUtils;

public class BankListPresenter extends BasePresenter {
    public BankListPresenter(Context context, BaseView baseView) {
        super(context, baseView);
        final Context activity = this.contextRef.get();
    }

    /**
     * Sends bindingId with the "delCard" action, shows the server message, then signals the view.
     */
    public void deleteBankCard(String token, int id, int bindingId) {
        addSubscription(ApiModel.getInstance().getBankBinding(token, id, "delCard", bindingId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity data) {
                        ToastUtils.show(data.getMsg());
                        ((BankListView) view).onRefreshSuccess();
                    }
                }));
    }

    /**
     * Passes "list" in the slot where BankPayPresenter passes its payType.
     */
    public void loadBankList(String token, int id, int sign) {
        addSubscription(ApiModel.getInstance().getBankList(token, id, sign, "list")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzcBankListEntity>() {
                    @Override
                    public void onNext(YmzcBankListEntity data) {
                        ((BankListView) view).showBankList(data);
                    }
                }));
    }

    /**
     * Uses the "editDefult" action on the same binding call as delete. Unlike delete, no server
     * message is shown.
     */
    public void setDefaultCard(String token, int id, int bindingId) {
        addSubscription(ApiModel.getInstance().getBankBinding(token, id, "editDefult", bindingId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity data) {
                        ((BankListView) view).onRefreshSuccess();
                    }
                }));
    }
}
