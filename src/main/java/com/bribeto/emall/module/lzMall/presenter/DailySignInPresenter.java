/*
 * Loads the daily task list and performs sign-in, reporting tasks to a DailySignInView. A
 * successful sign-in shows a toast and reloads the task list.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallTaskEntity;
import com.bribeto.emall.utils.ToastUtils;

public class DailySignInPresenter extends BasePresenter {
    public DailySignInPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * isSwipe controls only the loading indicator. True shows and dismisses it around the request;
     * false loads silently.
     */
    public void loadTaskList(boolean isSwipe) {
        addSubscription(ApiModel.getInstance().getEMallTask()
                .doOnSubscribe(() -> {
                    if (isSwipe)
                        showDefaultLoading();
                })
                .doOnTerminate(() -> {
                    if (isSwipe)
                        dismissLoading();
                })
                .subscribe(new HttpFunc<EMallTaskEntity>() {

            @Override
            public void onNext(EMallTaskEntity model) {
                super.onNext(model);
                ((DailySignInView) view).showTaskList(model);
            }
        }));
    }

    /**
     * Signs in through getEMallShopStatus with its own loading indicator. Any successful response
     * counts as success, because its body is not read.
     */
    public void signIn() {
        addSubscription(ApiModel.getInstance().getEMallShopStatus()
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {

                    @Override
                    public void onNext(Object model) {
                        super.onNext(model);
                        ToastUtils.show("签到成功");
                        // Reloads with isSwipe false, so the updated tasks appear without a second
                        // indicator.
                        loadTaskList(false);
                    }
                }));
    }
}
