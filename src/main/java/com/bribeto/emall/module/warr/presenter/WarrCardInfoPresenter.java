/*
 * Fetches one warranty card for the given act, uid and card id and hands it to the view, which
 * must implement WarrCardInfoView. The loading indicator is shown while the request runs.
 */
package com.bribeto.emall.module.warr.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.WarrCardInfoEntity;

/**
 * Loads one warranty card.
 */
public class WarrCardInfoPresenter extends BasePresenter {

    public WarrCardInfoPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 保修卡详情
     */
    public void requestCardInfo(String act, String uid, int cardId) {
        // Only success is passed on; a failed request just hides the loading indicator.
        addSubscription(ApiModel.getInstance().getWarrCardInfo(act, uid, cardId)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<WarrCardInfoEntity>() {
                    @Override
                    public void onNext(WarrCardInfoEntity entity) {
                        super.onNext(entity);
                        ((WarrCardInfoView) view).showCardInfo(entity);
                    }
                }));
    }
}
