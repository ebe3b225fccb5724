/*
 * Callbacks that ShoppingCarPresenter uses to update the cart screens: paging of the goods list,
 * the cart index, the result of each item edit, and the store cart.
 */
package com.bribeto.emall.module.shop.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallCartIndexEntity;
import com.bribeto.emall.entity.EMallCommGoodsListEntity;
import com.bribeto.emall.entity.ShoppingCarEntity;

public interface ShoppingCarView extends BaseView {
    void clearList();

    void showCartIndex(EMallCartIndexEntity index);

    void showGoodsList(EMallCommGoodsListEntity goods, int page);

    /**
     * ShoppingCarPresenter.editCart passes goods_id as the first argument and the parsed operation
     * number as the second.
     */
    void showEditResult(String operation, int shopId, boolean isChecked);

    void showHasMore(boolean hasMore);

    void clearCart();

    /**
     * Receives the item_id of a line that was just deleted.
     */
    void removeItem(String item_id);

    /** The store cart (ShoppingCarActivity); the e-mall cart tab has none. */
    default void showStoreCart(ShoppingCarEntity cart) {
    }
}
