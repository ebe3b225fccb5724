/*
 * Loads data for the integral screen: the score product list, the current integral score and the
 * integral history list. loadIntegralScoreAndProducts fires the score and product requests
 * together and routes each result to its view method by runtime type.
 */
package com.bribeto.emall.module.user.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AllProductEntity;
import com.bribeto.emall.entity.IntegralListEntity;
import com.bribeto.emall.entity.IntegralScoreEntity;

import rx.Observable;

public class MyIntegralPresenter extends BasePresenter {
    public MyIntegralPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void loadProductList(String userToken, int integralType, int page, int pageSize) {
        addSubscription(ApiModel.getInstance().getScoreProduct(userToken, integralType, page, pageSize)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<AllProductEntity>() {
                    @Override
                    public void onNext(AllProductEntity entity) {
                        super.onNext(entity);
                        ((MyIntegralView) view).showProductList(entity);
                    }
                }));
    }

    /**
     * merge subscribes to both requests at once and passes each result on as it arrives, so
     * showIntegralScore and showProductList may run in either order. The loading dialog closes
     * only after both finish, or as soon as either fails.
     */
    public void loadIntegralScoreAndProducts(String userToken, int integralType, int page, int pageSize) {
        Observable scoreRequest = ApiModel.getInstance().getIntegralScore(integralType, userToken);
        Observable productRequest = ApiModel.getInstance().getScoreProduct(userToken, integralType, page, pageSize);
        addSubscription(Observable.merge(productRequest, scoreRequest)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object result) {
                        super.onNext(result);
                        // Results of any other type are dropped without a callback.
                        if (result instanceof IntegralScoreEntity) {
                            ((MyIntegralView) view).showIntegralScore((IntegralScoreEntity) result);
                        } else if (result instanceof AllProductEntity) {
                            ((MyIntegralView) view).showProductList((AllProductEntity) result);
                        }
                    }
                }));
    }

    /**
     * Fetches one page of the integral list for integralScoreId. Each page is passed whole to
     * showIntegralList, and no page state is tracked here.
     */
    public void loadIntegralList(int integralScoreId, String userToken, int page, String type) {
        addSubscription(ApiModel.getInstance().getIntegralList(integralScoreId, userToken, page, type)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<IntegralListEntity>() {
                    @Override
                    public void onNext(IntegralListEntity entity) {
                        super.onNext(entity);
                        ((MyIntegralView) view).showIntegralList(entity);
                    }
                }));
    }

}
