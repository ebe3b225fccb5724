/*
 * Loads product attribute data for an order screen and adds products to the cart, reporting
 * results to a GoOrderFragmentView. Adding to the cart chains two requests, the add call and then
 * a cart fetch, so the view receives the refreshed cart and not the add response.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.ProductAttrEntity;
import com.bribeto.emall.entity.ShoppingCarEntity;
import com.bribeto.emall.utils.ToastUtils;

import rx.Observable;
import rx.functions.Func1;

public class GoOrderFragmentPresenter extends BasePresenter {
    public GoOrderFragmentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * Fetches attributes for product id with the chosen keys, quantity and attr, shows loading
     * during the request and passes the result to showProductAttr.
     */
    public void loadProductAttr(int id, String key, int num, String two_key, String attr) {
        addSubscription(ApiModel.getInstance().getProductAttr(id, key, num, two_key, attr)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ProductAttrEntity>() {
                    @Override
                    public void onNext(ProductAttrEntity homeIndexEntity) {
                        super.onNext(homeIndexEntity);
                        ((GoOrderFragmentView) view).showProductAttr(homeIndexEntity);
                    }
                }));
    }

    public void addToCart(int id, String key, String two_key, String attr, int valCartNumber, int temp, int shop_id) {
        // flatMap starts getShoppingCar only after addToCart emits, so an add that fails never
        // fetches the cart and the add response is dropped. attr goes only to the cart fetch, not
        // to the add call.
        addSubscription(ApiModel.getInstance().addToCart(id, key, two_key, valCartNumber, temp, shop_id).flatMap(new Func1<NomalEntity, Observable<ShoppingCarEntity>>(){
            @Override
            public Observable<ShoppingCarEntity> call(NomalEntity nomalEntity) {
                return ApiModel.getInstance().getShoppingCar(id, key, attr);
            }
        }).doOnSubscribe(this::showDefaultLoading).doOnTerminate(this::dismissLoading).subscribe(new HttpFunc<ShoppingCarEntity>(){
            @Override
            public void onNext(ShoppingCarEntity entity) {
                super.onNext(entity);
                // The success toast appears only after both chained requests have succeeded.
                ToastUtils.show("添加成功");
                ((GoOrderFragmentView)view).showCartAdded(entity);
            }

        }));
    }
}
