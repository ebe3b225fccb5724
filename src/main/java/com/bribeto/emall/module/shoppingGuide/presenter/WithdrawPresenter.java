/*
 * Runs a withdrawal flow against ApiModel: it loads withdrawal info, pages the draw history, saves
 * the payout account, sends an SMS code with a resend countdown, and applies for a withdrawal.
 * Each public method checks its inputs first. It then wraps the request with showDefaultLoading on
 * subscribe and dismissLoading on terminate, and hands the subscription to addSubscription.
 * Results go back through the view field cast to WithdrawView, and also to PageView for the draw
 * list. Each request's error handler opens the unbind dialog when the error is a
 * DaoGouUnBindAliException. Only a successful sendSmsCode leads to startCountdown.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.DaoGouUnBindAliException;
import com.bribeto.emall.entity.DaoGouDrawListEntity;
import com.bribeto.emall.entity.DaoGouWithdrawEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class WithdrawPresenter extends BasePresenter {
    public WithdrawPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 提现信息
     */
    public void loadWithdrawInfo(String uid) {
        // The spinner shows on subscribe, and doOnTerminate hides it after either onCompleted or
        // onError. A successful response is passed whole to showWithdrawInfo.
        addSubscription(ApiModel.getInstance().getDaoGouWithdraw(uid)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DaoGouWithdrawEntity>() {
                    @Override
                    public void onNext(DaoGouWithdrawEntity entity) {
                        super.onNext(entity);
                        ((WithdrawView) view).showWithdrawInfo(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors other than DaoGouUnBindAliException get only what
                        // HttpFunc.onError does; this one also opens the unbind dialog.
                        if (e instanceof DaoGouUnBindAliException) {
                            ((WithdrawView) view).showUnbindAliDialog();
                        }
                    }
                })
        );
    }

    /**
     * 提现记录
     *
     * @param uid  用户id
     * @param page 页码
     */
    public void loadDrawList(String uid, String status, int page, boolean showLoading) {
        // showLoading only gates the spinner, so load-more or silent refreshes can skip it. The
        // view must implement both PageView and WithdrawView, or the casts below throw
        // ClassCastException.
        addSubscription(
                ApiModel.getInstance().getDrawList(uid, status, page)
                        .doOnSubscribe(() -> {
                            if (showLoading) {
                                showDefaultLoading();
                            }
                        })
                        .doOnTerminate(() -> {
                            if (showLoading) {
                                dismissLoading();
                            }
                        })
                        .subscribe(new HttpFunc<DaoGouDrawListEntity>() {
                            @Override
                            public void onNext(DaoGouDrawListEntity entity) {
                                super.onNext(entity);
                                // Page 1 always calls showLoading. Later pages compare the
                                // response's current_page with last_page: current 3 and last 3
                                // gives showEmpty, while current 2 and last 3 gives hideLoading.
                                // showDrawList runs in every case after that.
                                if (page == 1) {
                                    ((PageView) view).showLoading();
                                } else {
                                    if (entity.getData().getCurrent_page() >= entity.getData().getLast_page()) {
                                        ((PageView) view).showEmpty();
                                    } else {
                                        ((PageView) view).hideLoading();
                                    }
                                }
                                ((WithdrawView) view).showDrawList(entity);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ((PageView) view).showLoading();
                                ((PageView) view).hideLoading();
                                // After the two PageView calls, the unbind dialog is added only
                                // for DaoGouUnBindAliException.
                                if (e instanceof DaoGouUnBindAliException) {
                                    ((WithdrawView) view).showUnbindAliDialog();
                                }
                            }
                        })
        );
    }

    /**
     * 添加或修改提现帐号
     */
    public void submitWithdraw(String uid, String account, String name, String mobileOrCode) {
        // Validation returns with a toast before any request, so nothing is subscribed and no
        // spinner appears. Account and name are checked before mobileOrCode, so with all three
        // empty only the account message shows.
        if (StringUtil.isEmpty(account) || StringUtil.isEmpty(name)) {
            ToastUtils.show("请输入提现支付宝账户信息");
            return;
        }
        if (StringUtil.isEmpty(mobileOrCode)) {
            ToastUtils.show("请输入提现手机号或验证码");
            return;
        }
        addSubscription(
                ApiModel.getInstance().saveWithdrawAccount(uid, account, name, mobileOrCode)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<NomalEntity>() {
                            @Override
                            public void onNext(NomalEntity nomalEntity) {
                                super.onNext(nomalEntity);
                                ((WithdrawView) view).onWithdrawSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (e instanceof DaoGouUnBindAliException) {
                                    ((WithdrawView) view).showUnbindAliDialog();
                                }
                            }
                        })
        );
    }

    /**
     * 添加支付宝信息中提现短信验证码
     *
     * @param uid    用户id
     * @param mobile mobile
     */
    public void sendSmsCode(String uid, String mobile, boolean checkMobile) {
        // The length check applies only when checkMobile is true: a 10-character number is
        // rejected, and 11 or more passes. With checkMobile false the request is sent with mobile
        // as given.
        if (checkMobile && mobile.length() < 11) {
            ToastUtils.show("请输入提现手机号");
            return;
        }
        addSubscription(
                ApiModel.getInstance().sendWithdrawCode(uid, mobile)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<NomalEntity>() {
                            @Override
                            public void onNext(NomalEntity nomalEntity) {
                                super.onNext(nomalEntity);
                                ((WithdrawView) view).onCodeSent();
                                ((WithdrawView) view).setCodeButtonEnabled(false);
                                // Success disables the code button before the countdown starts.
                                // The button comes back only through resetCodeButton, when the
                                // countdown ends or fails.
                                startCountdown(60);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (e instanceof DaoGouUnBindAliException) {
                                    ((WithdrawView) view).showUnbindAliDialog();
                                }
                            }
                        })
        );
    }

    /**
     * 提现
     */
    public void applyWithdraw(String uid, String money, String code) {
        if (StringUtil.isEmpty(money)) {
            ToastUtils.show("请输入提现金额");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        ((WithdrawView) view).showLoading(false);
        // The view's showLoading(false) just above pairs with showLoading(true) in the terminal
        // callbacks below. Validation failures return before it, so they never leave the view at
        // false.
        addSubscription(
                ApiModel.getInstance().applyWithdraw(uid, money, code)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<NomalEntity>() {
                            @Override
                            public void onNext(NomalEntity nomalEntity) {
                                super.onNext(nomalEntity);
                                ((WithdrawView) view).onApplySuccess();
                            }

                            // onCompleted never follows onError, so each calls showLoading(true).
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                ((WithdrawView) view).showLoading(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ((WithdrawView) view).showLoading(true);
                                if (e instanceof DaoGouUnBindAliException) {
                                    ((WithdrawView) view).showUnbindAliDialog();
                                }
                            }
                        })
        );
    }

    /**
     * Counts down from seconds to 0 and then resets the code button. interval emits 0, 1, 2 and so
     * on, one second apart, starting at once, and map turns each n into seconds minus n; for 60
     * that gives 60, 59, down to 0.
     */
    private void startCountdown(int seconds) {
        addSubscription(
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(aLong -> seconds - aLong.intValue())
                        .take(seconds + 1)
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                                ((WithdrawView) view).showCountdown(integer.intValue());
                            }

                            // Both terminal paths reset the button, so a failed timer does not
                            // leave it disabled.
                            @Override
                            public void onCompleted() {
                                ((WithdrawView) view).resetCodeButton();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ((WithdrawView) view).resetCodeButton();
                            }
                        })
        );
    }
}
