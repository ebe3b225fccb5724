/*
 * Runs order creation in two stages: a create call whose result goes to the view, then a submit
 * call that places the order and routes the user onward. Each public method picks one of two API
 * calls from isNew and shows a loading indicator while the request runs. Callbacks cast the view
 * to CreateOrderView and the activity held in contextRef to CreateOrderActivity, so both must be
 * those types. After a successful submit, the presenter opens the next screen and finishes that
 * activity.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallCreateOrderEntity;
import com.bribeto.emall.entity.EMallCreateOrderNextEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lzMall.CreateOrderActivity;
import com.bribeto.emall.module.lzMall.MyOrderDetailActivity;
import com.bribeto.emall.utils.ConfirmDialogUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

/**
 * @Description: 创建订单
 */
public class CreateOrderPresenter extends BasePresenter {
    private Subscription subscription;
    /**
     * Kept so the submit callbacks can start activities and show dialogs.
     */
    private Context mContext;

    public CreateOrderPresenter(Context context, BaseView view) {
        super(context, view);
        mContext = context;
    }

    /**
     * Shared by both createOrder branches. It passes each successful response to onOrderCreated.
     */
    private HttpFunc createOrderObserver() {
        return new HttpFunc<EMallCreateOrderEntity>() {

            @Override
            public void onNext(EMallCreateOrderEntity model) {
                super.onNext(model);
                ((CreateOrderView) view).onOrderCreated(model);
            }

        };
    }

    public void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    /**
     * Both observables are built, but only the one chosen by isNew is subscribed. isFree goes to
     * the API as a string, e.g. 1 becomes "1". goodsCartIds reaches only the shop variant.
     */
    public void createOrder(String uid, String token, int type, int num, String goods_id,
                            String color_id, String goodsCartIds, String leadshop_code,
                            int isFree, boolean isNew) {
        Observable observable = ApiModel.getInstance().createEMallOrder(uid, token, type, num, goods_id, color_id, leadshop_code, "" + isFree);
        Observable shopObservable = ApiModel.getInstance().createEMallOrderByShop(uid, token, type, num, goods_id, color_id, leadshop_code, "" + isFree, goodsCartIds);
        if (!isNew) {
            // Loading shows when the request is subscribed and is dismissed when it completes or
            // errors.
            addSubscription(observable
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(createOrderObserver()));
        } else
            addSubscription(shopObservable
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(createOrderObserver()));
    }

    /**
     * Splits on isNew the same way as createOrder. On success, the shippingAddress passed in is
     * handed back with the response through onShippingCreated. On failure, onCreateOrderError lets
     * the view react. stockShop is sent only on the isNew path.
     */
    public void createOrderWithShipping(String uid, String token, int type, int num, String goods_id,
                                        String color_id, String leadshop_code,
                                        EMallCreateOrderEntity.DataBean.ShippingTypeListBean.ShippingAddressBean shippingAddress,
                                        String goodsCartIds, boolean isNew, String stockShop) {
        if (!isNew) {
            addSubscription(ApiModel.getInstance().createEMallOrder(uid, token, type, num, goods_id, color_id, leadshop_code, goodsCartIds)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(new HttpFunc<EMallCreateOrderEntity>() {

                        @Override
                        public void onNext(EMallCreateOrderEntity model) {
                            super.onNext(model);
                            ((CreateOrderView) view).onShippingCreated(shippingAddress, model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ((CreateOrderView) view).onCreateOrderError();
                        }

                    }));
        } else
            addSubscription(ApiModel.getInstance().createEMallOrderByShop(uid, token, type, num, goods_id, color_id, leadshop_code, goodsCartIds, stockShop)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(new HttpFunc<EMallCreateOrderEntity>() {

                        @Override
                        public void onNext(EMallCreateOrderEntity model) {
                            super.onNext(model);
                            ((CreateOrderView) view).onShippingCreated(shippingAddress, model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ((CreateOrderView) view).onCreateOrderError();
                        }

                    }));
    }

    /**
     * Disables btn before the request so the order cannot be submitted twice. The observer
     * re-enables it on both success and error. memo is sent only on the isNew path.
     */
    public void submitOrder(Button btn, String uid, String token, int sourceId, int orderProductId,
                            int numbers, int sitesType, String shippingType, String shippingSite,
                            String deliverId, String expCode, String couponIds, int shippingCode,
                            String memo, boolean isNew) {
        btn.setEnabled(false);
        if (!isNew)
            addSubscription(ApiModel.getInstance().createEMallOrderNext(uid, token, sourceId, orderProductId, numbers, sitesType, shippingType, shippingSite, deliverId, expCode, couponIds, shippingCode)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(createOrderNextObserver(btn)));
        else
            addSubscription(ApiModel.getInstance().createEMallOrderNextWithShop(uid, token, sourceId, orderProductId, numbers, sitesType, shippingType, shippingSite, deliverId, expCode, couponIds, shippingCode, memo)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(this::dismissLoading)
                    .subscribe(createOrderNextObserver(btn)));
    }

    /**
     * Routes the user after a submit. If an unpaid order for the same goods already exists, a
     * dialog asks whether to open it. A zero total goes straight to the new order's detail, and
     * any other total goes to CashierActivity. Each route that leaves the screen finishes the
     * CreateOrderActivity.
     */
    private HttpFunc createOrderNextObserver(Button btn) {
        return new HttpFunc<EMallCreateOrderNextEntity>() {

            @Override
            public void onNext(EMallCreateOrderNextEntity model) {
                super.onNext(model);
                // Re-enabled before any check, so a response with null data still leaves the
                // button usable.
                btn.setEnabled(true);
                if (model.getData() == null) {
                    return;
                }
                // Posted for every response that has data, including the existing-order case, so
                // listeners refresh the cart.
                EventBus.getDefault().post(new EventModel.RefreshEMallCart());
                // A positive existing order id means the response reports an unpaid order for the
                // same goods. A value of 0 falls through to normal routing.
                if (model.getData().getExists_order_id() > 0) {
                    ConfirmDialogUtil.getInstance().show(mContext,
                            "提示",
                            "您有一个相同商品订单还未支付哦，请先去支付", "取消", "去支付",
                            new ConfirmDialogUtil.OnClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                                    intent.putExtra("order_id", String.valueOf(model.getData().getExists_order_id()));
                                    mContext.startActivity(intent);
                                    ((CreateOrderActivity)contextRef.get()).finish();
                                }
                                @Override
                                public void onCancel() {
                                }
                            }, "showOrderDialog");
                } else {
                    // An exact total of 0 skips payment and opens the detail of order_id. Any
                    // nonzero total goes to the cashier instead.
                    if (model.getData().getTotalmoney() == 0) {
                        Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                        intent.putExtra("order_id", String.valueOf(model.getData().getOrder_id()));
                        mContext.startActivity(intent);
                        ((CreateOrderActivity)contextRef.get()).finish();
                    } else {
                        // Passes the order number, title and amount, plus the fixed isFrom and
                        // dopost extras.
                        mContext.startActivity(new Intent(mContext, CashierActivity.class)
                                .putExtra("order_sn", model.getData().getOrder_sn())
                                .putExtra("order_title", model.getData().getOrder_detail())
                                .putExtra("money", model.getData().getOrder_money())
                                .putExtra("isFrom", 603)
                                .putExtra("dopost", "emall_pay"));
                        ((CreateOrderActivity)contextRef.get()).finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                btn.setEnabled(true);
            }

        };
    }

}
