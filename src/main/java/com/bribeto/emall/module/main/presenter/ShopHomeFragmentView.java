/*
 * View contract driven by ShopHomeFragmentPresenter: shop info and categories come from one merged
 * load, goods pages come per category id, and showLoadFinish closes the merged load.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallShopCatsEntity;
import com.bribeto.emall.entity.EMallShopGoodsEntity;
import com.bribeto.emall.entity.EMallShopInfoEntity;

@SuppressWarnings("ALL")
public interface ShopHomeFragmentView extends BaseView {
    void showShopInfo(EMallShopInfoEntity infoEntity);

    void showShopCats(EMallShopCatsEntity catsEntity);

    void showShopGoods(EMallShopGoodsEntity goodsEntity, String catId);

    void showGoodsLoadFailed(boolean isFailed);

    void showLoadFinish();
}
