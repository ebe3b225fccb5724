/*
 * Loads one page of the user's access trace and sends a request to clear it. Both calls are Rx
 * subscriptions registered through addSubscription, showing the default loading on subscribe and
 * dismissing it on terminate. Success is forwarded to the view, which must implement
 * AccessTraceView because each onNext casts it. Failures go only to HttpFunc's own handling.
 */
package com.bribeto.emall.module.user.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AccessTraceEntity;
import com.bribeto.emall.entity.NomalEntity;

public class AccessTracePresenter extends BasePresenter {

    public AccessTracePresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The page number goes straight to the API, so any paging or appending is left to the view.
     */
    public void queryAccessTrace(String uId, String token, int page) {
        addSubscription(ApiModel.getInstance().getAccessTrace(uId,token,page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(()-> dismissLoading())
                .subscribe(new HttpFunc<AccessTraceEntity>() {
                    @Override
                    public void onNext(AccessTraceEntity accessTraceEntity) {
                        super.onNext(accessTraceEntity);
                        ((AccessTraceView)view).showAccessTrace(accessTraceEntity);
                    }
                }));
    }

    /**
     * type is passed to getNomalById unchanged. On success only onTraceCleared fires and no reload
     * is started here.
     */
    public void clearTrace(String uId, String token, int type) {
        addSubscription(ApiModel.getInstance().getNomalById(uId,token,type)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(()-> dismissLoading())
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity nomalEntity) {
                        super.onNext(nomalEntity);
                        ((AccessTraceView)view).onTraceCleared();
                    }
                }));
    }
}
