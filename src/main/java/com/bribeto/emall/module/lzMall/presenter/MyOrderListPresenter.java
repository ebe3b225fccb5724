/*
 * Loads order lists through one getEMallOrders request by type, status and page, with or without a
 * keyword, and hands the whole response to a view that must implement MyOrderListView. Both
 * methods always show the loading dialog and leave paging decisions to the view.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallMyOrdersEntity;

public class MyOrderListPresenter extends BasePresenter {

    public MyOrderListPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 订单列表
     */
    public void loadOrders(String type,String status,int page){
        // Passes an empty keyword, so results are filtered by type, status and page only.
        addSubscription(
                ApiModel.getInstance()
                        .getEMallOrders(type,status,page,"")
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<EMallMyOrdersEntity>(){
                            @Override
                            public void onNext(EMallMyOrdersEntity entity) {
                                super.onNext(entity);

                                ((MyOrderListView)view).showOrders(entity);
                            }
                        })
        );
    }

    /**
     * 订单搜索
     */
    public void loadOrdersByStatus(String type,String keyword,String status,int page){
        // Same request as loadOrders, but with the keyword; the parameter order here differs from
        // getEMallOrders, which takes the keyword last.
        addSubscription(
                ApiModel.getInstance()
                        .getEMallOrders(type,status,page,keyword)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<EMallMyOrdersEntity>(){
                            @Override
                            public void onNext(EMallMyOrdersEntity entity) {
                                super.onNext(entity);

                                ((MyOrderListView)view).showOrders(entity);
                            }
                        })
        );
    }

}
