/*
 * Validates and saves the withdrawal account settings, and loads the current settings for a
 * WithdrawalSetView. Saving checks the required fields for the given type before any request is
 * sent, and reports the first missing one as a toast.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;
import android.widget.Button;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallWithdrawalEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

public class WithdrawalSetPresenter extends BasePresenter {
    public WithdrawalSetPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * Type 0 needs name, account and bank; type 1 needs name and account; any other type skips
     * validation. For example, type 1 with an empty account shows the account prompt and returns
     * without a request, and bank is never checked for type 1.
     */
    public void saveWithdrawalAccount(Button btnSave, String name, String account, String bank, int type) {
        if (type == 0) {
            if (StringUtil.isEmpty(name)) {
                ToastUtils.show("请输入姓名");
                return;
            }
            if (StringUtil.isEmpty(account)) {
                ToastUtils.show("请输入账号");
                return;
            }
            if (StringUtil.isEmpty(bank)) {
                ToastUtils.show("请输入开户行");
                return;
            }
        } else if (type == 1) {
            if (StringUtil.isEmpty(name)) {
                ToastUtils.show("请输入支付宝认证的真实姓名");
                return;
            }
            if (StringUtil.isEmpty(account)) {
                ToastUtils.show("请输入支付宝账号");
                return;
            }
        }
        addSubscription(
                ApiModel.getInstance().submitWithdraw("account", "", name, account, bank, type)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<NomalEntity>() {
                            @Override
                            public void onNext(NomalEntity entity) {
                                super.onNext(entity);
                                ToastUtils.show("设置");
                                ((WithdrawalSetView) view).onSaveSuccess();
                            }
                        })
        );
    }

    public void loadWithdrawalSettings() {
        addSubscription(
                ApiModel.getInstance().getEMallWithdrawal("")
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<EMallWithdrawalEntity>() {

                            @Override
                            public void onNext(EMallWithdrawalEntity withdrawalEntity) {
                                super.onNext(withdrawalEntity);
                                ((WithdrawalSetView) view).showWithdrawalSettings(withdrawalEntity);
                            }
                        })
        );
    }

}
