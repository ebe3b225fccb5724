/*
 * Drives the withdrawal screen. loadWithdrawals fetches the withdrawal data and then the "sxf"
 * data, one after the other, and hands both to a WithdrawalView together. withdraw submits a cash
 * withdrawal for a given amount and, on success, calls loadWithdrawals again so the view gets
 * fresh data. The two requests in loadWithdrawals are linked through the withdrawalEntity field,
 * which the first response fills before the second is delivered. Each request shows the default
 * loading indicator on subscribe and dismisses it when it completes or fails.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;
import android.widget.Button;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.ServiceException;
import com.bribeto.emall.entity.EMallWithdrawalEntity;
import com.bribeto.emall.entity.EMallWithdrawalSxfEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.ToastUtils;

import rx.Observable;

public class WithdrawalPresenter extends BasePresenter {

    /**
     * Holds the first response of loadWithdrawals until the second arrives, so both can be passed
     * to the view at once. It is overwritten on every reload.
     */
    private EMallWithdrawalEntity withdrawalEntity;
    private Context context;

    public WithdrawalPresenter(Context context, BaseView view) {
        super(context, view);
        this.context = context;
    }

    public void loadWithdrawals() {
        // Both observables are built up front, but the second is only subscribed from inside
        // flatMap, after the first has emitted. An error from either one reaches onError below.
        Observable<EMallWithdrawalEntity> emallWithdrawal = ApiModel.getInstance().getEMallWithdrawal("");
        Observable<EMallWithdrawalSxfEntity> withdrawSxf = ApiModel.getInstance().getWithdrawSxf("sxf");
        addSubscription(
                emallWithdrawal
                        .flatMap(withdrawal -> {
                            withdrawalEntity = withdrawal;
                            return withdrawSxf;
                        })
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<EMallWithdrawalSxfEntity>() {

                            @Override
                            public void onNext(EMallWithdrawalSxfEntity withdrawalSxfEntity) {
                                super.onNext(withdrawalSxfEntity);
                                ((WithdrawalView) view).showWithdrawalInfo(withdrawalEntity, withdrawalSxfEntity);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // A ServiceException is handled here, with a dialog showing
                                // its reason. Other errors go to super.onError.
                                if (t instanceof ServiceException) {
                                    // The dialog's callbacks are empty, so its buttons trigger no
                                    // further action here. In this branch the base error handling
                                    // is not run.
                                    ConfirmDialogUtil.getInstance().show(context, "提示", ((ServiceException) t).getReason(), "", "我知道了", new ConfirmDialogUtil.OnClickListener() {
                                        @Override
                                        public void onConfirm() {
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    }, "showTip");
                                } else {
                                    super.onError(t);
                                }
                            }
                        })
        );

    }

    public void withdraw(Button btnWithdraw, String price) {
        // The button stays disabled while the request is in flight, so it can't be pressed again.
        // It is re-enabled on both success and failure.
        btnWithdraw.setEnabled(false);
        addSubscription(
                ApiModel.getInstance().submitWithdraw("cash",
                        price, "", "", "", 0)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<NomalEntity>() {
                            @Override
                            public void onNext(NomalEntity entity) {
                                super.onNext(entity);
                                btnWithdraw.setEnabled(true);
                                ToastUtils.show("提现成功");
                                ((WithdrawalView) view).onWithdrawSuccess();
                                // Reloading after success replaces what the view shows with data
                                // fetched after the withdrawal.
                                loadWithdrawals();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                btnWithdraw.setEnabled(true);
                            }
                        })
        );
    }

}
