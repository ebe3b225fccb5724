/*
 * Loads one page of stores for the store-choosing screen, passes it to the view, then drives the
 * view's paging state. The view must implement both RescueChooseStoreView and PageView, because
 * the callbacks cast to each.
 */
package com.bribeto.emall.module.rescueMaintenance.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RescueIndexEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

/**
 * @desc 选择门店presenter
 */

public class RescueChooseStorePresenter extends BasePresenter {


    public RescueChooseStorePresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * needloading only controls the loading dialog, which is shown on subscribe and dismissed on
     * completion or error; the request is the same either way.
     */
    public void loadStores(String token,String address, int page, boolean needloading) {
        addSubscription(ApiModel.getInstance().getRescueIndex(token, address, page)
                .doOnSubscribe(() -> {
                    if(needloading){
                         showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if(needloading){
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<RescueIndexEntity>() {
                    @Override
                    public void onNext(RescueIndexEntity entity) {
                        super.onNext(entity);
                        ((RescueChooseStoreView) view).showStores(entity, page);
                        // After the stores are passed on, page 1 calls showLoading and any later
                        // page calls hideLoading; the error path below does the same.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        }else {
                            ((PageView) view).hideLoading();
                        }
                        // When the returned page is the last one, for example current_page 3 with
                        // last_page 3, showEmpty is called after the status call above.
                        if (entity.getData().getDeptlist().getCurrent_page() >= entity.getData().getDeptlist().getLast_page()) {
                            ((PageView) view).showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }
                }));
    }
}
