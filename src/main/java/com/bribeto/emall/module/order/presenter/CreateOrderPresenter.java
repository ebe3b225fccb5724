/*
 * Sends order-creation requests and hands the replies to a CreateOrderView. Each of the three
 * methods builds its request through ApiModel, shows a loading indicator when the subscription
 * starts, dismisses it when the stream completes or fails, and forwards the parsed entity from
 * onNext. The view given to the constructor must implement CreateOrderView, since every reply is
 * cast to it.
 */
package com.bribeto.emall.module.order.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CreateOrderEntity;
import com.bribeto.emall.entity.DoOrderProductEntity;

public class CreateOrderPresenter extends BasePresenter {
    public CreateOrderPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * Full creation request; layerType is passed through unchanged next to the same fields that
     * createSimpleOrder sends.
     */
    public void createOrder(int type, String uid, String goods_ids, String mid, String address_id, String remarks_user, int layerType) {
        addSubscription(ApiModel.getInstance().createOrder(type, uid, goods_ids, mid, address_id, remarks_user, layerType)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<CreateOrderEntity>() {
                    @Override
                    public void onNext(CreateOrderEntity data) {
                        super.onNext(data);
                        ((CreateOrderView) view).showCreateOrder(data);
                    }
                }));
    }

    /**
     * Same flow as createOrder but without layerType; both report through showCreateOrder, so the
     * view cannot tell which call produced a reply.
     */
    public void createSimpleOrder(int type, String uid, String goods_ids, String mid, String address_id, String remarks_user) {
        addSubscription(ApiModel.getInstance().createSimpleOrder(type, uid, goods_ids, mid, address_id, remarks_user)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<CreateOrderEntity>() {
                    @Override
                    public void onNext(CreateOrderEntity data) {
                        super.onNext(data);
                        ((CreateOrderView) view).showCreateOrder(data);
                    }
                }));
    }

    /**
     * Sends a layer number, a layer type and remarks with the goods, and reports through
     * showDoOrderProduct instead of showCreateOrder.
     */
    public void doOrderProduct(int type, String uid, String goods_ids, String mid, int layer_number, int layer_type,String remarks_user) {
        addSubscription(ApiModel.getInstance().addOrderProduct(type, uid, goods_ids, mid, layer_number, layer_type,remarks_user)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<DoOrderProductEntity>() {
                    @Override
                    public void onNext(DoOrderProductEntity data) {
                        super.onNext(data);
                        ((CreateOrderView) view).showDoOrderProduct(data);
                    }
                }));
    }
}
