/*
 * Loads a lease item's detail and routes the result to one of two GoodsDetailView methods,
 * depending on whether a verifyToken was given.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseGoodsDetailEntity;
import com.bribeto.emall.utils.StringUtil;

public class GoodsDetailPresenter extends BasePresenter {
    public GoodsDetailPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * The loading dialog is shown on subscribe and dismissed on completion or error. The view's
     * own hideLoading is called only from onCompleted, so after an error that view method is not
     * called.
     */
    public void loadGoodsDetail(String id, String skuId, String act, String verifyToken) {
        addSubscription(
                ApiModel.getInstance()
                        .getLeaseGoodsDetail(id, skuId, act, verifyToken)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<LeaseGoodsDetailEntity>() {
                            @Override
                            public void onNext(LeaseGoodsDetailEntity entity) {
                                super.onNext(entity);
                                // When StringUtil.isEmpty reports the token empty,
                                // showBorrowDetail is used; otherwise showDetail is used.
                                if (StringUtil.isEmpty(verifyToken)) {
                                    ((GoodsDetailView) view).showBorrowDetail(entity);
                                } else {
                                    ((GoodsDetailView) view).showDetail(entity);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                ((GoodsDetailView) view).hideLoading();
                            }
                        })
        );
    }
}
