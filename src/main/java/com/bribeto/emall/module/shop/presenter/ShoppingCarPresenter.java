/*
 * Serves two cart screens through ShoppingCarView. The e-mall cart is read page by page as a goods
 * list plus a separate index, and its items are edited one by one. The per-shop store cart is read
 * or changed through its own endpoint. A store cart change is followed by a fresh read of that
 * cart, so the view receives the cart rather than the edit response. loadCart and loadCartIndex
 * take a showLoading flag so they can run without the indicator. editCart and loadStoreCart always
 * show the default loading indicator.
 */
package com.bribeto.emall.module.shop.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallCartIndexEntity;
import com.bribeto.emall.entity.EMallCommGoodsListEntity;
import com.bribeto.emall.entity.ShoppingCarEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ToastUtils;

import rx.Observable;

public class ShoppingCarPresenter extends BasePresenter {

    public ShoppingCarPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }


    /**
     * page 1 is treated as a fresh load and later pages as continuations. The has-more flag is
     * sent only for pages after the first.
     */
    public void loadCart(int page, boolean showLoading) {
        addSubscription(ApiModel.getInstance().getEMallCommGoodsList(page)
                .doOnSubscribe(() -> {
                    if (showLoading)
                        showDefaultLoading();
                })
                .doOnTerminate(() -> {
                    if (showLoading) dismissLoading();
                })
                .subscribe(new HttpFunc<EMallCommGoodsListEntity>() {
                    @Override
                    public void onNext(EMallCommGoodsListEntity eMallCommGoodsListEntity) {
                        super.onNext(eMallCommGoodsListEntity);
                        ((ShoppingCarView) view).showGoodsList(eMallCommGoodsListEntity, page);
                        // On page 1 the view gets the goods first and clearList second. On later
                        // pages, showHasMore compares current_page with last_page: 2 of 5 gives
                        // true, and 5 of 5 gives false.
                        if (page == 1) {
                            ((ShoppingCarView) view).clearList();
                        } else {
                            ((ShoppingCarView) view).showHasMore(eMallCommGoodsListEntity
                                    .getData().getCurrent_page() < eMallCommGoodsListEntity.getData().getLast_page());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first page clears the list. A failed later page reports that
                        // more pages remain, which leaves paging open.
                        if (page == 1) {
                            ((ShoppingCarView) view).clearList();
                        } else {
                            ((ShoppingCarView) view).showHasMore(true);
                        }
                    }
                }));
    }

    /**
     * Reads the cart index in one request and passes it to showCartIndex. A failure gets only
     * HttpFunc's default handling.
     */
    public void loadCartIndex(boolean showLoading) {
        addSubscription(ApiModel.getInstance().getEMallCartIndex()
                .doOnSubscribe(() -> {
                    if (showLoading)
                        showDefaultLoading();
                })
                .doOnTerminate(() -> {
                    if (showLoading) dismissLoading();
                })
                .subscribe(new HttpFunc<EMallCartIndexEntity>() {
                    @Override
                    public void onNext(EMallCartIndexEntity index) {
                        super.onNext(index);
                        ((ShoppingCarView) view).showCartIndex(index);
                    }
                }));
    }

    /**
     * action selects the view update. del shows a toast and removes item_id. add and edit report
     * goods_id, the parsed operation and isChecked. clear empties the cart. Any other action gets
     * no view call.
     */
    public void editCart(String action, String goods_id, String operation, String item_id, boolean isChecked) {
        addSubscription(ApiModel.getInstance().addSkuToCart(action, goods_id, operation, item_id)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object object) {
                        super.onNext(object);
                        // For add and edit, operation must be a decimal integer, or
                        // Integer.parseInt throws NumberFormatException inside onNext.
                        if ("del".equals(action)) {
                            ToastUtils.show("删除成功");
                            ((ShoppingCarView) view).removeItem(item_id);
                        } else if ("add".equals(action) || "edit".equals(action)) {
                            ((ShoppingCarView) view).showEditResult(goods_id, Integer.parseInt(operation), isChecked);
                        } else if ("clear".equals(action)) {
                            ((ShoppingCarView) view).clearCart();
                        }
                    }
                }));
    }

    /**
     * The store cart of shopId: act "list" reads it; "num" first sets the number of the line of
     * spec gspeId, "del" first removes the goods goodsIds. The cart then read goes to showStoreCart.
     */
    public void loadStoreCart(int shopId, String act, String goodsIds, int gspeId, int num) {
        // The stored uid is passed to both calls in the place where ProductInfoPresenter passes
        // md5, and the cart is always read with the sign "list".
        String uid = CommUtil.getInstance().getUid();
        // For list, Observable.just(null) emits a single null, so flatMap runs once and goes
        // straight to the read. Any other act first calls editStoreCart and reads the cart once
        // for each item that call emits.
        Observable<?> change = "list".equals(act) ? Observable.just(null)
                : ApiModel.getInstance().editStoreCart(shopId, uid, act, goodsIds, gspeId, num);
        // If editStoreCart fails, flatMap never reads the cart and showStoreCart is not called.
        // The loading indicator is still dismissed.
        addSubscription(change.flatMap(done -> ApiModel.getInstance().getShoppingCar(shopId, uid, "list"))
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<ShoppingCarEntity>() {
                    @Override
                    public void onNext(ShoppingCarEntity cart) {
                        super.onNext(cart);
                        ((ShoppingCarView) view).showStoreCart(cart);
                    }
                }));
    }
}
