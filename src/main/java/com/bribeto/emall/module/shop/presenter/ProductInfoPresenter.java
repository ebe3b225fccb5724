/*
 * Drives a product detail screen: the product data, the shop cart shown with it, and adding items
 * to that cart. loadProductInfoAndCart merges the detail and cart requests under one loading
 * indicator and dispatches each result by type. loadProductInfo fetches the detail alone.
 * addToCart chains the add request into a fresh cart read, so on success the view gets the cart as
 * it stands after the add rather than the add response. Every result goes to ProductInfoView.
 */
package com.bribeto.emall.module.shop.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.ProductInfoEntity;
import com.bribeto.emall.entity.ShoppingCarEntity;
import com.bribeto.emall.utils.ToastUtils;

import rx.Observable;
import rx.functions.Func1;

public class ProductInfoPresenter extends BasePresenter {

    public ProductInfoPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    public void loadProductInfoAndCart(int shopId, String md5, int productId, String id, String sign) {
        Observable<ProductInfoEntity> productInfoEntity = ApiModel.getInstance().getProductInfo(shopId, md5, productId, id);
        Observable<ShoppingCarEntity> shoppingCarEntity = ApiModel.getInstance().getShoppingCar(shopId, md5, sign);
        // The two requests run at the same time and their results arrive in either order. A
        // failure in one ends the whole stream, so the other result is shown only if it arrived
        // first.
        Observable<?> observable = Observable.merge(productInfoEntity, shoppingCarEntity);
        addSubscription(observable.doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // An item of neither type, including null, is dropped without any view
                        // call.
                        if (o instanceof ProductInfoEntity) {
                            ((ProductInfoView) view).showProductInfo((ProductInfoEntity) o);
                        } else if (o instanceof ShoppingCarEntity) {
                            ((ProductInfoView) view).showCartResult((ShoppingCarEntity) o);
                        }
                    }
                }));
    }

    public void loadProductInfo(int shopId, String md5, int productId, String id) {
        addSubscription(ApiModel.getInstance().getProductInfo(shopId, md5, productId, id)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ProductInfoEntity>() {
                    @Override
                    public void onNext(ProductInfoEntity productInfoEntity) {
                        super.onNext(productInfoEntity);
                        ((ProductInfoView) view).showProductInfo(productInfoEntity);
                    }
                }));
    }

    /**
     * productId is a String here. sign is used only for the cart reload, not for the add call.
     */
    public void addToCart(int shopId, String md5, String productId, String sign, int number, int attr_id, int ladderId) {
        // flatMap discards the NomalEntity and subscribes to getShoppingCar. If the add fails, the
        // cart is never read. The raw Func1 casts leave the element type unchecked, so the
        // ShoppingCarEntity subscriber depends on what getShoppingCar emits.
        addSubscription(ApiModel.getInstance().addToCart(shopId, md5, productId, number, attr_id, ladderId)
                // once added, reload the shopping cart
                .flatMap((Func1) ((Func1<NomalEntity, Observable>) entity -> ApiModel.getInstance().getShoppingCar(shopId, md5, sign)))
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ShoppingCarEntity>() {
                    @Override
                    public void onNext(ShoppingCarEntity shoppingCarEntity) {
                        super.onNext(shoppingCarEntity);
                        // The toast fires only after both the add and the reload succeed. A failed
                        // reload shows no message even if the item was added.
                        ToastUtils.show("添加成功");
                        ((ProductInfoView) view).showCartResult(shoppingCarEntity);
                    }
                }));
    }

}
