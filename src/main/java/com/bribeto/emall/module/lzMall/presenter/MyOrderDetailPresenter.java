/*
 * Loads one order's detail and changes its status by action name, reporting to a view that must
 * implement MyOrderDetailView. Both requests carry the id, share_id and order number together.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallMyOrderDetailEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.ToastUtils;

public class MyOrderDetailPresenter extends BasePresenter {

    public MyOrderDetailPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 订单详情
     */
    public void loadOrderDetail(String id,int share_id,String orderSn,boolean isShowLoadingDialog){
        // There is no onError override, so onDetailLoadFinished is not called on failure.
        addSubscription(
                ApiModel.getInstance()
                        .getEMallMyOrderDetail(id,share_id,orderSn)
                        .doOnSubscribe(() -> {if (isShowLoadingDialog) showDefaultLoading();})
                        .doOnTerminate(() -> {if (isShowLoadingDialog) dismissLoading();})
                        .subscribe(new HttpFunc<EMallMyOrderDetailEntity>(){
                            @Override
                            public void onNext(EMallMyOrderDetailEntity entity) {
                                super.onNext(entity);
                                ((MyOrderDetailView)view).showOrderDetail(entity);
                                ((MyOrderDetailView)view).onDetailLoadFinished();
                            }
                        })
        );
    }

    /**
     * 更改订单状态
     */
    public void updateOrderStatus(String id,int share_id,String ordersn,String action){
        addSubscription(
                ApiModel.getInstance()
                        .getOrderPay(id,share_id,ordersn,action)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<NomalEntity>(){
                            @Override
                            public void onNext(NomalEntity entity) {
                                super.onNext(entity);
                                // "cancel" calls onOrderCancelled before its toast; "shouhuo" only
                                // shows its toast. Every action, other names included, ends with
                                // onOrderActionDone. The constant is compared first, so a null
                                // action does not throw.
                                if("cancel".equals(action)){
                                    ((MyOrderDetailView)view).onOrderCancelled();
                                    ToastUtils.show("取消成功");
                                }else if("shouhuo".equals(action)){
                                    ToastUtils.show("收货成功");
                                }
                                ((MyOrderDetailView)view).onOrderActionDone();
                            }
                        })
        );
    }

}
