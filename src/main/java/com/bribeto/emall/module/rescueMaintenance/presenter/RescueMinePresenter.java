/*
 * Requests the RescueMyEntity data once per call and hands it to the view, with the loading dialog
 * shown while the request runs. The view must implement RescueMineView, because the result
 * callback casts to it.
 */
package com.bribeto.emall.module.rescueMaintenance.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RescueMyEntity;

/**
 * @desc 我的救援维修presenter
 */

public class RescueMinePresenter extends BasePresenter{

    public RescueMinePresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * Errors get only HttpFunc's default handling; nothing is forwarded to the view.
     */
    public void loadMine(){
        addSubscription(ApiModel.getInstance()
                .getRescueMy()
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<RescueMyEntity>() {
                    @Override
                    public void onNext(RescueMyEntity entity) {
                        super.onNext(entity);
                        ((RescueMineView)view).showMine(entity);
                    }
                }));
    }
}
