/*
 * Loads one page of the order list for an order type and reports it to a view that must implement
 * both PageView and AllOrderFragmentView, since the callbacks cast view to each. The paging
 * callbacks tell the view whether more pages follow, and the optional overlay wraps the request.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouOrderListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class AllOrderFragmentPresenter extends BasePresenter {

    public AllOrderFragmentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取订单列表
     */
    public void loadOrders(int orderType, int page, boolean needLoading) {
        // needLoading guards both the show and the dismiss, so the overlay is never dismissed
        // without having been shown by this call.
        addSubscription(ApiModel.getInstance().getDaoGouOrderList(orderType, page)
                .doOnSubscribe(() -> {
                    if (needLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (needLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouOrderListEntity>() {
                    @Override
                    public void onNext(DaoGouOrderListEntity entity) {
                        super.onNext(entity);
                        // Page 1 ends the refresh. A later page is compared with last_page:
                        // current 3 of 3 calls showEmpty, current 2 of 3 calls hideLoading, and
                        // missing data also calls hideLoading.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            if (entity.getData() != null && entity.getData().getCurrent_page() >= entity.getData().getLast_page()) {
                                ((PageView) view).showEmpty();
                            } else {
                                ((PageView) view).hideLoading();
                            }
                        }
                        ((AllOrderFragmentView) view).showOrders(entity);
                    }

                    // Both callbacks are made because the failed request may have been a refresh
                    // or a load-more.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((PageView) view).showLoading();
                        ((PageView) view).hideLoading();
                    }
                }));
    }
}
