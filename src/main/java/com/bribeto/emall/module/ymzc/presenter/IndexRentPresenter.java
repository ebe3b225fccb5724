/*
 * Loads the rent home page from two requests, the general rent data and the user's own rents,
 * merged into one stream. Each onNext dispatches on the runtime type of the item. loadIndexRent
 * wraps the merged stream in the shared loading indicator. refreshIndexRent has no loading hooks;
 * it calls the view's hideLoading on each result and on error instead.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.IndexRentEntity;
import com.bribeto.emall.entity.IndexRentMyEntity;

import rx.Observable;

public class IndexRentPresenter extends BasePresenter {
    public IndexRentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void loadIndexRent(String qqs, int userKey, int uid) {
        // merge subscribes to both requests at once and emits items in arrival order, so either
        // entity may come first. Terminate, and with it dismissLoading, fires after both complete
        // or as soon as either one errors.
        addSubscription(
                Observable.merge(ApiModel.getInstance().getIndexRent(qqs, userKey, uid),
                        ApiModel.getInstance().getIndexRentMy(qqs, userKey, "")).
                        doOnSubscribe(this::showDefaultLoading).
                        doOnTerminate(this::dismissLoading).
                        subscribe(new HttpFunc<Object>() {
                            @Override
                            public void onNext(Object data) {
                                super.onNext(data);
                                // Items of any other type are ignored.
                                if (data instanceof IndexRentEntity) {
                                    ((IndexRentView)view).showIndexRent((IndexRentEntity)data);
                                }else if (data instanceof IndexRentMyEntity){
                                    ((IndexRentView)view).showMyRent((IndexRentMyEntity)data);
                                }
                            }
                        }));
    }


    public void refreshIndexRent(String qqs, int userKey, int uid) {
        // Same merged request without the loading indicator; the view handles hiding its own
        // loading state.
        addSubscription(
                Observable.merge(ApiModel.getInstance().getIndexRent(qqs, userKey, uid),
                        ApiModel.getInstance().getIndexRentMy(qqs, userKey, "")).
                        subscribe(new HttpFunc<Object>() {

                            @Override
                            public void onError(Throwable t) {
                                // hideLoading is called on error as well, so the view's loading
                                // state is cleared on failure too.
                                super.onError(t);
                                ((IndexRentView)view).hideLoading();
                            }

                            @Override
                            public void onNext(Object data) {
                                ((IndexRentView)view).hideLoading();
                                // hideLoading runs once per item, so it is called twice when both
                                // requests succeed.
                                if (data instanceof IndexRentEntity) {
                                    ((IndexRentView)view).showIndexRent((IndexRentEntity)data);
                                }else if (data instanceof IndexRentMyEntity){
                                    ((IndexRentView)view).showMyRent((IndexRentMyEntity)data);
                                }
                            }
                        }));
    }
}
